package com.app.main.ui.earnings;

/**
 * The timed reload of the broadcast trips: loads the list again from its start.
 */
class NormalTripReloadRunnable implements Runnable {

    final NormalTripFragment fragment;

    NormalTripReloadRunnable(NormalTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.offset = 0;
        fragment.loadTrips();
    }
}
