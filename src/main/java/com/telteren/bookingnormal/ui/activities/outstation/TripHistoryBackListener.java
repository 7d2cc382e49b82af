/*
 * Holds the trip detail screen it was given and, on any tap, passes control to that screen's
 * onBackPressed without changing any state of its own.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

/**
 * Toolbar back button of the outstation trip detail; it behaves like the system back key.
 */
class TripHistoryBackListener implements View.OnClickListener {
    final OutStationTripHistoryDetailActivity activity;

    TripHistoryBackListener(OutStationTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
