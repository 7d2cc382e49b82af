/*
 * Completion handler for the last-known-location request on the pickup screen. Progress is hidden
 * whatever the outcome. On success with a fix, the location is stored as currentLocation, the
 * route is drawn and the distance is fetched from that point.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class TripPickupLocationListener implements OnCompleteListener<Location> {
    final TripPickupActivity activity;

    TripPickupLocationListener(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // No last known location yet
            if (location == null) return;
            // Must be set first, because the fetchDistance arguments below are read from
            // currentLocation.
            activity.currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            activity.drawRoute();
            TripPickupActivity.fetchDistance(activity, String.valueOf(activity.currentLocation.latitude), String.valueOf(activity.currentLocation.longitude));
        }
    }
}
