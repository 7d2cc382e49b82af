/*
 * Toolbar navigation handler for BroadcastTripNewActivity that passes the tap to onBackPressed,
 * acting like the system Back key.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

class BroadcastNewBackClickListener implements View.OnClickListener {
    final BroadcastTripNewActivity activity;

    BroadcastNewBackClickListener(BroadcastTripNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
