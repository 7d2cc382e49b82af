/*
 * One instance serves both buttons, matched by identity against the activity's binding, so it must
 * be attached after the binding exists; taps from any other view do nothing.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

/**
 * The upcoming trip screen's buttons: start the trip (opens its route) and navigate to the first
 * stop.
 */
class UpcomingDetailClickListener implements View.OnClickListener {

    final ShuttleUpcomingDetailActivity activity;

    UpcomingDetailClickListener(ShuttleUpcomingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.binding.startTripButton) {
            activity.openRoute();
        } else if (v == activity.binding.ivNavigation) {
            activity.showNavigationSheet();
        }
    }
}
