/*
 * One listener serves three views of ShuttleRouteStopDetailActivity, telling them apart by
 * identity against its binding; the boolean picks pickup (true) or drop (false) passengers, and
 * any other view is ignored.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

/**
 * The stop screen's taps: the passengers to pick up, the passengers to drop, and navigation to the
 * stop.
 */
class StopDetailClickListener implements View.OnClickListener {

    final ShuttleRouteStopDetailActivity activity;

    StopDetailClickListener(ShuttleRouteStopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.binding.flPickupPassenger) {
            activity.openPassengers(true);
        } else if (v == activity.binding.flDropPassenger) {
            activity.openPassengers(false);
        } else if (v == activity.binding.ivDirectionPickup) {
            activity.showNavigationSheet();
        }
    }
}
