/*
 * Prepares the drop-off map once it loads: it applies a raw-resource style, stores the map on the
 * activity and turns off controls and gestures. It then requests trip details for the ride id held
 * in preferences, and enables the my-location layer only when a location permission is held.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;

import androidx.core.content.ContextCompat;

import app.RawIds;

import com.telteren.core.utils.Logger;

class DropOffMapReadyCallback implements OnMapReadyCallback {
    final CorporateDropOffActivity activity;
    DropOffMapReadyCallback(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // setMapStyle returns false when the style JSON cannot be parsed; that case is only
        // logged, and the map is still used with its default look.
        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, RawIds.map_style));
        if (!success) {
            Logger.error("Style parsing failed.");
        }
        activity.map = googleMap;
        activity.map.setTrafficEnabled(false);
        activity.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        activity.map.getUiSettings().setZoomControlsEnabled(false);
        activity.map.getUiSettings().setMapToolbarEnabled(false);
        activity.map.getUiSettings().setMyLocationButtonEnabled(false);
        activity.map.getUiSettings().setCompassEnabled(false);
        activity.map.getUiSettings().setRotateGesturesEnabled(false);
        activity.map.getUiSettings().setIndoorLevelPickerEnabled(false);
        activity.map.getUiSettings().setTiltGesturesEnabled(false);
        activity.fetchTripDetails(String.valueOf(activity.preferences.getRideId()));
        // The early return happens only when both fine and coarse location are denied, and either
        // one is enough for setMyLocationEnabled, which throws SecurityException without one. Trip
        // details were requested above, so they load either way.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.map.setMyLocationEnabled(true);
    }
}
