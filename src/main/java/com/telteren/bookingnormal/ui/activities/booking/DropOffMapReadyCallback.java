/*
 * Sets up the drop-off map once it is ready: applies a style from a raw resource, stores the map
 * on the activity, turns off traffic and most built-in controls and gestures, starts the trip
 * detail request for the stored ride id, and turns on the my-location layer when a location
 * permission is held.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.Manifest;

import androidx.core.content.ContextCompat;

import app.StringRes;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.Logger;

class DropOffMapReadyCallback implements OnMapReadyCallback
{
    final BookingDropOffActivity activity;

    DropOffMapReadyCallback(BookingDropOffActivity activity) { this.activity = activity; }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // setMapStyle returns false when the style cannot be applied; that case is only logged and
        // setup carries on with the default look.
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(activity, StringRes.map_style));

        if (!success) Logger.error("Style parsing failed.");

        // Stored on the activity before fetchTripDetail runs, so work started from there can reach
        // the map through activity.googleMap.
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

        // Runs before the permission check, so trip details load even without location permission.
        activity.fetchTripDetail(String.valueOf(activity.preferences.getRideId()));

        // 0 is PackageManager.PERMISSION_GRANTED; the early return happens only when neither fine
        // nor coarse access is granted, so either one is enough.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != 0
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != 0)
        {
            return;
        }
        // The my-location layer needs a location permission, which is why this comes after the
        // check.
        activity.googleMap.setMyLocationEnabled(true);
    }
}
