package com.app.main.ui.earnings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh: reloads the list from its start; the pending timed reload is dropped so two
 * reloads do not overlap.
 */
class NormalTripRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NormalTripFragment fragment;

    NormalTripRefreshListener(NormalTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.offset = 0;
        fragment.handler.removeCallbacks(fragment.reloadRunnable);
        fragment.loadTrips();
    }
}
