/*
 * Runnable whose only job, when run, is to ask the new-request screen to play its request sound.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

class ActionRunnable implements Runnable {
    final OutStationNewRequestActivity activity;

    ActionRunnable(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playRequestSound();
    }
}
