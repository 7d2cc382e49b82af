/*
 * Runnable that plays the new-request alert by calling the activity's playRequestSound when run.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

class NewRequestTaskRunnable implements Runnable {
    final CorporateNewRequestActivity activity;

    NewRequestTaskRunnable(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
