/*
 * Configures the map once Google Maps delivers it. It applies a bundled style, stores the map on
 * the home fragment, and turns off traffic and most built-in controls and gestures. It then
 * requests location permission and enables the my-location layer only if fine or coarse location
 * is already granted.
 */
package app.earnings;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.telteren.core.utils.Logger;

import app.StringRes;

class MapReadyListener implements OnMapReadyCallback {
    final HomeFragment owner;

    MapReadyListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A map delivered after the fragment has left its activity is ignored and not stored.
        if (!owner.isAdded())
            return;

        boolean success = googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(owner.activity, StringRes.map_style));

        // A style that fails to parse is only logged, and the map keeps its default look.
        if (!success) {
            Logger.info("Style parsing failed.");
        }

        owner.map = googleMap;
        owner.map.setTrafficEnabled(false);
        owner.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        owner.map.getUiSettings().setZoomControlsEnabled(false);
        owner.map.getUiSettings().setMapToolbarEnabled(false);
        owner.map.getUiSettings().setMyLocationButtonEnabled(false);
        owner.map.getUiSettings().setCompassEnabled(false);
        owner.map.getUiSettings().setRotateGesturesEnabled(false);
        owner.map.getUiSettings().setIndoorLevelPickerEnabled(false);
        owner.map.getUiSettings().setTiltGesturesEnabled(false);

        owner.requestLocationPermission();

        // Continues only when at least one of fine or coarse location is granted, which
        // setMyLocationEnabled requires.
        if (ContextCompat.checkSelfPermission(owner.activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(owner.activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //missing permission
            return;
        }

        owner.map.setMyLocationEnabled(true);
    }
}
