/*
 * Sets up the pickup map once it is ready. It applies the raw style resource and stores the map on
 * the activity. It switches off traffic, zoom controls, the my-location button, compass, rotate
 * and tilt gestures and the indoor picker. It then fetches the trip detail for the saved ride id.
 * The my-location layer is enabled last, and only when fine or coarse location permission is
 * granted.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;

import app.StringRes;
import com.telteren.core.utils.Logger;

class PickupMapReadyListener implements OnMapReadyCallback {
    final BookingTripPickupActivity activity;

    PickupMapReadyListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap gMap) {

        // Load style file
        boolean success = gMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(activity, StringRes.map_style));
        // A style that fails to parse is only logged; the map keeps its default look and setup
        // goes on.
        if (!success) {
            Logger.error("Style parsing failed.");
        }

        activity.map = gMap;
        activity.map.setTrafficEnabled(false);
        activity.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        activity.map.getUiSettings().setZoomControlsEnabled(false);
        activity.map.getUiSettings().setMyLocationButtonEnabled(false);
        activity.map.getUiSettings().setCompassEnabled(false);
        activity.map.getUiSettings().setRotateGesturesEnabled(false);
        activity.map.getUiSettings().setIndoorLevelPickerEnabled(false);
        activity.map.getUiSettings().setTiltGesturesEnabled(false);
        activity.fetchTripDetail(String.valueOf(activity.preferences.getRideId()));
        // 0 is PackageManager.PERMISSION_GRANTED. The method returns only when both permissions
        // are missing, because setMyLocationEnabled requires one of them.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
                androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        activity.map.setMyLocationEnabled(true);
    }
}
