/*
 * Sets up the map once it is ready on the drop-off screen. It applies a custom style from a raw
 * resource, stores the map on the activity, and turns off traffic, the toolbar, zoom, compass and
 * rotate and tilt gestures. It then requests the trip detail for the ride id kept in preferences.
 * The my-location layer is switched on only if fine or coarse location permission is already
 * granted.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.Manifest;
import android.content.pm.PackageManager;

import app.StringRes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.Logger;

class DropOffMapReadyCallback implements OnMapReadyCallback {
    final DropOffActivity activity;

    DropOffMapReadyCallback(final DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                        activity, StringRes.map_style));

        // A false result only logs a warning; the map stays usable with its default style.
        if (!success) {
            Logger.warn("Style parsing failed.");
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

        activity.fetchTripDetail(String.valueOf(activity.preferences.getRideId()));

        // setMyLocationEnabled requires a location permission, so the method stops here when
        // neither is held; the trip-detail request above has already been sent in either case.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        activity.map.setMyLocationEnabled(true);
    }
}
