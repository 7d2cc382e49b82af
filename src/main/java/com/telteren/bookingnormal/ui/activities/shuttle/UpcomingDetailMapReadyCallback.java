/*
 * Only stores the ready map on the activity; nothing is drawn or moved here, so code that needs
 * the map must check googleMap for null first.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Keeps the upcoming trip screen's map once it is ready; the route is drawn on it when the
 * directions come.
 */
class UpcomingDetailMapReadyCallback implements OnMapReadyCallback {

    final ShuttleUpcomingDetailActivity activity;

    UpcomingDetailMapReadyCallback(ShuttleUpcomingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.googleMap = googleMap;
    }
}
