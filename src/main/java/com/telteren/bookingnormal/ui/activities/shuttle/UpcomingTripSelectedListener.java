/*
 * Forwards the picked trip's id with the list screen's currentLocation to
 * ShuttleUpcomingDetailActivity.start, where they become the detail screen's intent extras.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;

/**
 * A trip picked in the upcoming shuttle trips tab opens its detail screen, with the driver's
 * location the trips list was opened with.
 */
class UpcomingTripSelectedListener implements ShuttleMyTripsListActivity.OnTripSelectedListener {
    final ShuttleMyTripsListActivity activity;

    UpcomingTripSelectedListener(ShuttleMyTripsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTripSelected(ShuttleUpcomingAPIModel.Trip trip) {
        // currentLocation on the list screen must be set before a trip is picked, or this throws.
        ShuttleUpcomingDetailActivity.start(activity, trip.getTripId(), activity.currentLocation.latitude,
                activity.currentLocation.longitude);
    }
}
