/*
 * Sets up the new-request map once it is ready. It applies a raw-resource style and stores the map
 * on the activity. It turns off traffic, zoom controls, the my-location button, the compass,
 * rotate and tilt gestures and the indoor level picker. It places a pickup marker from the
 * activity's coordinate strings. Then it requests location permission and turns on the my-location
 * layer if access is already granted.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import androidx.core.content.ContextCompat;
import app.base.R;
import com.telteren.core.utils.Logger;

class NewRequestMapReadyCallback implements OnMapReadyCallback {
    final OutStationNewRequestActivity activity;

    NewRequestMapReadyCallback(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // If the style fails to parse, the failure is only logged and the map keeps its default
        // look.
        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style));
        if (!success) {
            Logger.error("Style parsing failed.");
        }
        // The map is kept on the activity so that later code there can use it.
        activity.googleMap = googleMap;

        activity.googleMap.setTrafficEnabled(false);
        activity.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        activity.googleMap.getUiSettings().setZoomControlsEnabled(false);
        activity.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        activity.googleMap.getUiSettings().setCompassEnabled(false);
        activity.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        activity.googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        activity.googleMap.getUiSettings().setTiltGesturesEnabled(false);
        // The pickup coordinates are strings parsed with Double.parseDouble. A null value throws
        // NullPointerException and a non-numeric one throws NumberFormatException, which ends this
        // method before the permission steps.
        activity.googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pick_up))
                .position(new LatLng(Double.parseDouble(activity.pickupLatitude),
                        Double.parseDouble(activity.pickupLongitude))));
        // The permission request runs first, but the check below reads the grant state at this
        // moment. A grant that arrives later from the request does not pass through here again.
        activity.requestLocationPermission();
        // Fine or coarse access alone is enough to show the device location on the map.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            activity.googleMap.setMyLocationEnabled(true);
        }


    }
}
