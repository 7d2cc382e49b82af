/*
 * Configures the new-request screen's map when it becomes ready and starts the location flow. It
 * styles the map from a raw resource and stores it on the activity. It turns off traffic, zoom
 * controls, the my-location button, the compass, rotate and tilt gestures and the indoor picker,
 * then marks the pickup point. Location permissions are requested only after the map is stored, so
 * listeners that later draw on googleMap find it set.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telteren.bookingnormal.R;
import com.telteren.core.utils.Logger;

class NewRequestMapReadyCallback implements OnMapReadyCallback {
    final RentalNewRequestActivity newRequestActivity;
    NewRequestMapReadyCallback(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(newRequestActivity, R.raw.map_style));
        // A style that fails to parse is only logged, and the map keeps its default look.
        if (!success)
            Logger.error("Style parsing failed.");

        newRequestActivity.googleMap = googleMap;
        newRequestActivity.googleMap.setTrafficEnabled(false);
        newRequestActivity.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        newRequestActivity.googleMap.getUiSettings().setZoomControlsEnabled(false);
        newRequestActivity.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        newRequestActivity.googleMap.getUiSettings().setCompassEnabled(false);
        newRequestActivity.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        newRequestActivity.googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        newRequestActivity.googleMap.getUiSettings().setTiltGesturesEnabled(false);
        // pickupLatitude and pickupLongitude must be parseable decimal strings. Double.parseDouble
        // throws on null or malformed text, which stops the rest of this setup.
        newRequestActivity.googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pick_up)).position(new LatLng(Double.parseDouble(newRequestActivity.pickupLatitude), Double.parseDouble(newRequestActivity.pickupLongitude))));

        this.newRequestActivity.requestLocationPermissions();

        // The check reads the permission state at the moment it runs. Either fine or coarse access
        // is enough. setMyLocationEnabled requires one of them, or it throws a SecurityException.
        if (ContextCompat.checkSelfPermission(newRequestActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(newRequestActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            newRequestActivity.googleMap.setMyLocationEnabled(true);
        }
    }
}
