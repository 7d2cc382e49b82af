/*
 * Runnable that makes the activity play the request sound when it runs.
 */
package com.telteren.bookingnormal.ui.activities.normal;

class NewRequestDelayedRunnable implements Runnable {
    final NewRequestActivity activity;

    NewRequestDelayedRunnable(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
