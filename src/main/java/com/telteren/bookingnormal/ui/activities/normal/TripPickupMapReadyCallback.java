package com.telteren.bookingnormal.ui.activities.normal;

import android.Manifest;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.Logger;

import app.StringRes;

/**
 * Sets up the trip pickup map once it is ready: applies the style, locks the gestures, then
 * fetches the trip detail.
 */
class TripPickupMapReadyCallback implements OnMapReadyCallback {
    final TripPickupActivity activity;

    TripPickupMapReadyCallback(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                        activity, StringRes.map_style));
        // A style that fails to parse is only logged, and the map keeps its default look.
        if (!success) {
            Logger.error("Style parsing failed.");
        }
        activity.map = googleMap;
        activity.map.setTrafficEnabled(false);
        activity.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);


        activity.map.getUiSettings().setZoomControlsEnabled(false);
        activity.map.getUiSettings().setMyLocationButtonEnabled(false);
        activity.map.getUiSettings().setCompassEnabled(false);
        activity.map.getUiSettings().setRotateGesturesEnabled(false);
        activity.map.getUiSettings().setIndoorLevelPickerEnabled(false);
        activity.map.getUiSettings().setTiltGesturesEnabled(false);
        // The trip detail is fetched only after the map is assigned, because binding it uses the map.
        activity.requestTripDetail(String.valueOf(activity.preferences.getRideId()));
        // The location layer needs either fine or coarse permission; enabling it with neither
        // granted would throw SecurityException.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != 0 &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
            return;
        }
        activity.map.setMyLocationEnabled(true);
    }
}
