/*
 * Sets up the drop-off screen's Google map once it is ready. It applies the raw map style, stores
 * the map on the activity, and turns off traffic, zoom controls, toolbar, my-location button,
 * compass, rotate, tilt and indoor picker. It then requests the trip details for the stored ride
 * id.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.Manifest;
import android.content.pm.PackageManager;

import app.StringRes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.Logger;

import androidx.core.content.ContextCompat;

class DropOffMapReadyCallback implements OnMapReadyCallback {
    final RentalDropOffActivity activity;

    DropOffMapReadyCallback(RentalDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, StringRes.map_style));
        // A style that fails to parse is only logged; the map keeps its default look and setup
        // continues.
        if (!success) {
            Logger.error("Style parsing failed.");
        }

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
        // Requested before the permission check, so trip details load even when location
        // permission is denied.
        activity.fetchTripDetail(String.valueOf(activity.preferences.getRideId()));

        // The my-location layer is enabled when either fine or coarse location is granted; with
        // neither, the method returns and the layer stays off.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.googleMap.setMyLocationEnabled(true);
    }
}
