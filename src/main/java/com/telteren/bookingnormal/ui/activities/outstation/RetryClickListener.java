/*
 * Click handler whose only action is cancelTrip on the new-request activity, the same call
 * CancelClickListener makes.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final OutStationNewRequestActivity activity;

    RetryClickListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelTrip();
    }
}
