/*
 * Stop list adapter whose row clicks open the passenger list for the tapped stop position, passing
 * along the activity's current route detail. Clicks do nothing while the route has no trip.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.content.Context;

import app.ui.adapter.StopListAdapter;

class PassengerListOpenHandler extends StopListAdapter {
    final ShuttleRouteStopsActivity activity;

    PassengerListOpenHandler(ShuttleRouteStopsActivity activityArg, Context c) {
        super(c);
        activity = activityArg;
    }

    @Override
    public void onStopClicked(int position) {
        if (activity.routeDetail.getTrip() != null) {
            ShuttlePassengerListActivity.start(activity, activity.routeDetail, position, true);
            activity.routeDetail.getTrip().getStatus().intValue();
        }
    }
}
