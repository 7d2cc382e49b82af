/*
 * Runnable that plays the request sound on the new pool request activity when it runs.
 */
package com.telteren.bookingnormal.ui.activities.pool;

class ReloadRunnable implements Runnable {
    final PoolNewRequestActivity activity;

    ReloadRunnable(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
