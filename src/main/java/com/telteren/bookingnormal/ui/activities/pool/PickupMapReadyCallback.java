/*
 * Prepares the pickup map once it is ready. It applies the raw map style, stores the map on the
 * activity and turns off traffic and several controls and gestures. It then requests the trip
 * detail for the ride id held in preferences, and enables the my-location layer only when a
 * location permission is granted.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.taxi.app.RawRes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.Logger;

class PickupMapReadyCallback implements OnMapReadyCallback {
    final PoolTripPickupActivity activity;

   PickupMapReadyCallback(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    /**
     * The lint check is suppressed because the explicit permission check below guards
     * setMyLocationEnabled.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        boolean isSuccess = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, RawRes.map_style));
        // setMapStyle returns false when the style cannot be parsed, and only a warning is logged.
        if (!isSuccess) {
            Logger.warn("Style parsing failed.");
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
        // The trip detail is requested before the permission check, so it loads even when location
        // access is denied.
        activity.fetchTripDetail(String.valueOf(activity.preferences.getRideId()));
        // This returns early only when both fine and coarse permissions are missing; either one is
        // enough to enable the my-location layer.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.map.setMyLocationEnabled(true);
    }
}
