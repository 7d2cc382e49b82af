/*
 * Sets up the new-request map once Google Maps delivers it. It applies a raw style resource,
 * stores the map on the activity and turns off traffic and most controls and gestures. It then
 * places a pick-up marker at the activity's pickup coordinates and starts the location permission
 * request. The my-location layer is turned on only if fine or coarse location is already granted
 * at that moment.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import app.DrawableRes;
import app.StringRes;

import androidx.core.content.ContextCompat;

import com.telteren.core.utils.Logger;

class CorporateNewRequestMapCallback implements OnMapReadyCallback {

    private final CorporateNewRequestActivity activity;

    CorporateNewRequestMapCallback(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override public void onMapReady(GoogleMap googleMap) {
        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, StringRes.map_style));

        // setMapStyle returns false when the style could not be applied; the map then keeps its
        // default look, so only a warning is logged.
        if (!success) {
            Logger.warn("Style parsing failed.");
        }

        // The map is stored on the activity before any further setup, so the activity's other code
        // reaches this same instance through activity.map.
        this.activity.map = googleMap;
        this.activity.map.setTrafficEnabled(false);
        this.activity.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.activity.map.getUiSettings().setZoomControlsEnabled(false);
        this.activity.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.activity.map.getUiSettings().setCompassEnabled(false);
        this.activity.map.getUiSettings().setRotateGesturesEnabled(false);
        this.activity.map.getUiSettings().setIndoorLevelPickerEnabled(false);
        this.activity.map.getUiSettings().setTiltGesturesEnabled(false);

        // Double.parseDouble throws on a null or non-numeric coordinate string, which would stop
        // the rest of this method, including the permission request below.
        MarkerOptions pickUp = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_pick_up))
                .position(new LatLng(Double.parseDouble(activity.pickupLatitude),
                        Double.parseDouble(activity.pickupLongitude)));
        this.activity.map.addMarker(pickUp);

        // The check below reads the permission state at this moment. If permission is granted
        // later in answer to this request, this method does not run again to turn the layer on.
        activity.requestLocationPermission();
        // The early return needs both permissions missing. Holding either one, for example coarse
        // only, is enough to reach setMyLocationEnabled.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        activity.map.setMyLocationEnabled(true);
    }
}
