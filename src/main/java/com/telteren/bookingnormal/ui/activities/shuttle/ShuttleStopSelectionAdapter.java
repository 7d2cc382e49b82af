/*
 * Connects a StopAdapter to ShuttleUpcomingDetailActivity, passing the selected stop's position
 * and the current location on to ShuttleRouteStopDetailActivity.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.app.Activity;

import app.ui.adapter.StopAdapter;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;

/**
 * Stop list adapter for the shuttle detail screen; selecting a stop opens its detail.
 */
class ShuttleStopSelectionAdapter extends StopAdapter {
    final ShuttleUpcomingDetailActivity activity;

    ShuttleStopSelectionAdapter(ShuttleUpcomingDetailActivity a, Activity act) {
        super(act);
        activity = a;
    }

    @Override
    public void onStopSelected(RouteDetailModel.Stop stop) {
        // indexOf finds the stop by equals in the activity's current routeDetail; a stop not in
        // that list yields -1.
        ShuttleRouteStopDetailActivity.start(activity, activity.routeDetail, activity.routeDetail.getTrip().getStops().indexOf(stop),
                activity.currentLocation.latitude, activity.currentLocation.longitude);
    }
}
