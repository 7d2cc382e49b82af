/*
 * Sets up the drop-off screen's Google map when it becomes ready. It applies a raw-resource style,
 * stores the map on the activity and turns off traffic, zoom controls, toolbar, the my-location
 * button, the compass, rotation, the indoor picker and tilt. It then starts loading the current
 * trip by its stored ride id. The my-location layer is turned on only after all that, and only
 * when a location permission is granted.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.StringRes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.Logger;

class MapReadyCallback implements OnMapReadyCallback {
    final OutStationDropOffActivity activity;

    MapReadyCallback(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A style that fails to parse is only logged, and the map keeps its default look.
        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, StringRes.map_style));
        if (!success) {
            Logger.log("Style parsing failed.");
        }
        // The map is stored first, so activity.googleMap is set before the trip fetch below is
        // started.
        activity.googleMap = googleMap;
        activity.googleMap.setTrafficEnabled(false);
        activity.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        activity.googleMap.getUiSettings().setZoomControlsEnabled(false);
        activity.googleMap.getUiSettings().setMapToolbarEnabled(false);
        activity.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        activity.googleMap.getUiSettings().setCompassEnabled(false);
        activity.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        activity.googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        activity.googleMap.getUiSettings().setTiltGesturesEnabled(false);

        activity.fetchTripDetail(String.valueOf(activity.preferences.getRideId()));

        // Either fine or coarse permission is enough. The method returns only when both are
        // missing, because setMyLocationEnabled needs a location permission.
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        activity.googleMap.setMyLocationEnabled(true);
    }
}
