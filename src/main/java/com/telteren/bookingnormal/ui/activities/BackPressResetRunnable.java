/*
 * Clears MainActivity's back-pressed flag, 2000 ms after a first back press, so exiting again
 * needs two presses.
 */
package com.telteren.bookingnormal.ui.activities;

class BackPressResetRunnable implements Runnable {

    final MainActivity activity;

    BackPressResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
