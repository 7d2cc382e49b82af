/*
 * Runnable that, when run, has the new-request activity play its request sound.
 */
package com.telteren.bookingnormal.ui.activities.normal;

class FutureRequestDelayedTask implements Runnable {
    final FutureNewRequestActivity activity;
    FutureRequestDelayedTask(FutureNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
