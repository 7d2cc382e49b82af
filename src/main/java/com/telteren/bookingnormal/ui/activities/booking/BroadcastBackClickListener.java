/*
 * Toolbar navigation handler for BroadcastTripActivity that sends the tap to onBackPressed, so it
 * acts like the system Back key.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

class BroadcastBackClickListener implements View.OnClickListener {
    final BroadcastTripActivity activity;

    BroadcastBackClickListener(BroadcastTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
