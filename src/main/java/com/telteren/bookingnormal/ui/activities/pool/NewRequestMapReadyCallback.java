/*
 * Prepares the Google map for PoolNewRequestActivity once it is ready. It applies the raw
 * map_style JSON, stores the map on the activity, and disables traffic and most built-in controls
 * and gestures. It drops a marker at the trip's pickup point, then asks for location permission.
 * The my-location layer is turned on if a permission is already held.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import androidx.core.content.ContextCompat;

import com.telteren.core.R;
import com.telteren.core.utils.Logger;

class NewRequestMapReadyCallback implements OnMapReadyCallback {
    final PoolNewRequestActivity activity;

    NewRequestMapReadyCallback(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                        activity, R.raw.map_style));

        // A style that fails to parse is only logged.
        if (!success) {
            Logger.log("Style parsing failed.");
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
        // activity.trip must already hold the pickup coordinates as decimal strings, such as
        // "12.97" and "77.59". Text that is not a number makes parseDouble throw.
        activity.map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pick_up))
                .position(new LatLng(
                        Double.parseDouble(activity.trip.getPickupLatitude()),
                        Double.parseDouble(activity.trip.getPickupLongitude()))));

        // The permission request starts without waiting for its answer, so the check below sees
        // only permissions granted before this call.
        activity.requestLocationPermission();

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            activity.map.setMyLocationEnabled(true);
        }
    }
}
