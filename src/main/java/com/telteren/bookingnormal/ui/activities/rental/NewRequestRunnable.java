/*
 * Runnable whose only work is asking the new-request activity to play its request sound each time
 * it runs.
 */
package com.telteren.bookingnormal.ui.activities.rental;

class NewRequestRunnable implements Runnable {
    final RentalNewRequestActivity newRequestActivity;
    NewRequestRunnable(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }

    @Override
    public void run() {
        newRequestActivity.playRequestSound();
    }
}
