/*
 * Click handler that asks the new-request activity to cancel the trip; the activity makes the
 * request and handles its result.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final OutStationNewRequestActivity activity;

    CancelClickListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelTrip();
    }
}
