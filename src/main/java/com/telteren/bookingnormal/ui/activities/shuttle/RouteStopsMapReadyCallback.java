/*
 * Stores the map, which arrives asynchronously, on the route activity; the activity checks that
 * field for null before it moves the camera.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Keeps the route screen's map once it is ready; the route is drawn on it when the directions
 * come.
 */
class RouteStopsMapReadyCallback implements OnMapReadyCallback {

    final ShuttleRouteStopsActivity activity;

    RouteStopsMapReadyCallback(ShuttleRouteStopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Until this runs googleMap stays null, so fitRouteBounds returns without moving the
        // camera.
        activity.googleMap = googleMap;
    }
}
