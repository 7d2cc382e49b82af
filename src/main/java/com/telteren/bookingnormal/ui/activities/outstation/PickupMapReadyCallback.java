/*
 * Configures the outstation pickup map once Google Maps hands it over. It applies the raw style
 * resource, stores the map on the activity, and turns off traffic, zoom controls, the my-location
 * button, the compass, rotate and tilt gestures and the indoor level picker. It then requests the
 * trip detail for the ride id kept in preferences. The driver's location dot is turned on only
 * when fine or coarse location permission has been granted; otherwise the method returns right
 * after the trip request.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.pm.PackageManager;

import app.StringRes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.Logger;

/**
 * Sets up the outstation pickup map once it is ready (style, no gestures or buttons besides the
 * driver's location) and loads the trip to show on it.
 */
class PickupMapReadyCallback implements OnMapReadyCallback {
    final OutStationTripPickupActivity activity;

    PickupMapReadyCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // setMapStyle reports false when the style could not be applied.
        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, StringRes.map_style));
        // A style that fails to parse is only logged, and the map keeps its default look.
        if (!success) {
            Logger.error("Style parsing failed.");
        }
        // The map is stored before the trip is fetched, because the answer draws on it.
        activity.map = googleMap;
        activity.map.setTrafficEnabled(false);
        activity.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        activity.map.getUiSettings().setZoomControlsEnabled(false);
        activity.map.getUiSettings().setMyLocationButtonEnabled(false);
        activity.map.getUiSettings().setCompassEnabled(false);
        activity.map.getUiSettings().setRotateGesturesEnabled(false);
        activity.map.getUiSettings().setIndoorLevelPickerEnabled(false);
        activity.map.getUiSettings().setTiltGesturesEnabled(false);
        // The ride id from preferences is sent as its string form.
        activity.fetchTripDetail(String.valueOf(activity.preferences.getRideId()));
        // Either permission is enough, and the early return skips only setMyLocationEnabled, which
        // throws a SecurityException when neither is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.map.setMyLocationEnabled(true);
    }
}
