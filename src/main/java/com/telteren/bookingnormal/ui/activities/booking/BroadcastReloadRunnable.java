/*
 * Timed reload posted by BroadcastHistoryCallback; setting the offset to 0 makes the load replace
 * the list from the first page.
 */
package com.telteren.bookingnormal.ui.activities.booking;

class BroadcastReloadRunnable implements Runnable {
    final BroadcastTripActivity activity;

    BroadcastReloadRunnable(BroadcastTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.offset = 0;
        activity.loadBroadcastTrips();
    }
}
