/*
 * Configures the new-request map once Google Maps hands it over. It applies a raw-resource style,
 * stores the map on the activity, turns off traffic and most controls and gestures, and places a
 * pickup marker at the activity's pickup coordinates. It then asks the activity to check location
 * permission. The my-location layer is turned on only if fine or coarse location is already
 * granted.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import android.Manifest;
import android.content.pm.PackageManager;

import app.DrawableRes;
import app.StringRes;

import com.telteren.core.utils.Logger;

class FutureRequestMapReadyCallback implements OnMapReadyCallback {

    final FutureNewRequestActivity activity;
    FutureRequestMapReadyCallback(FutureNewRequestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // setMapStyle returns false when the style JSON can't be parsed. The map then keeps its
        // default look and only a warning is logged.
        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                        activity, StringRes.map_style));

        if (!success) {
            Logger.warn( "Style parsing failed.");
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
        // The pickup coordinates are stored as strings and parsed here, so a null or non-numeric
        // value makes Double.parseDouble throw before any marker is added.
        activity.map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_pick_up))
                .position(new LatLng(Double.parseDouble(activity.pickupLatitude),
                        Double.parseDouble(activity.pickupLongitude))));

        activity.checkLocationPermission();
        // setMyLocationEnabled needs fine or coarse location, so with neither granted the method
        // stops here and leaves the layer off.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.map.setMyLocationEnabled(true);
    }
}
