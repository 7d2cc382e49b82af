/*
 * Sets up the Google map for PoolDropOffActivity once it is ready. It applies the raw map_style
 * JSON, stores the map on the activity, and turns off traffic and most built-in controls and
 * gestures. It then requests the trip detail for the ride id held in preferences. The my-location
 * layer is shown only when location permission is already granted.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;

import androidx.core.content.ContextCompat;

import com.telteren.core.R;
import com.telteren.core.utils.Logger;

class DropOffMapReadyCallback implements OnMapReadyCallback {
    final PoolDropOffActivity activity;

    DropOffMapReadyCallback(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // setMapStyle returns false when the style cannot be parsed; the failure is only logged
        // and the map keeps its default look.
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                        activity, R.raw.map_style));

        if (!success) {
            Logger.log("Style parsing failed.");
        }
        // The map is stored before fetchTripDetail, so the response handler can draw on it.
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
        activity.fetchTripDetail(String.valueOf(activity.preferences.getRideId()));

        // Either fine or coarse permission is enough to enable the my-location layer. Without
        // both, the layer stays off, and no permission is requested here.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            activity.map.setMyLocationEnabled(true);
        }
    }
}
