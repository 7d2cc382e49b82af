/*
 * Sets up the map on the new-request screen. It applies a custom style from a raw resource, stores
 * the map on the activity, turns off traffic, rotation, tilt and most on-map controls, and places
 * a pickup marker. It then starts the location permission request and enables the my-location
 * layer only if fine or coarse permission is already granted.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.Manifest;
import android.content.pm.PackageManager;

import app.DrawableRes;
import app.StringRes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telteren.core.utils.Logger;

class NewRequestMapReadyCallback implements OnMapReadyCallback {
    final NewRequestActivity activity;

    NewRequestMapReadyCallback(final NewRequestActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                        activity, StringRes.map_style));

        // A style that fails to parse only logs a warning; setup continues with the default look.
        if (!success) {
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

        // Coordinates are parsed from the activity's pickup strings, so "12.5" and "-3.25" become
        // LatLng(12.5, -3.25). A null or non-numeric string throws and stops the rest of this
        // method.
        activity.map.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_pick_up))
                        .position(new LatLng(
                                Double.parseDouble(activity.pickupLatitude),
                                Double.parseDouble(activity.pickupLongitude))));

        activity.requestLocationPermission();

        // setMyLocationEnabled needs a location permission, so without one the method stops here;
        // the permission request started above continues on its own.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        activity.map.setMyLocationEnabled(true);
    }
}
