/*
 * Pull-to-refresh handler that resets the offset to 0, so the load is a first page, and cancels
 * the queued timed reload before loading.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class BroadcastRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BroadcastTripActivity activity;

    BroadcastRefreshListener(BroadcastTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.offset = 0;
        activity.handler.removeCallbacks(activity.reloadRunnable);
        activity.loadBroadcastTrips();
    }
}
