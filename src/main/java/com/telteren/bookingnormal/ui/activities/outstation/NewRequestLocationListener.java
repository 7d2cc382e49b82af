/*
 * Completion callback of a last-location task on the outstation new-request screen. It marks where
 * the device is and centres the camera through the activity's moveCameraToBounds.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.location.Location;

import app.DrawableRes;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Marks the device's last location on the map and moves the camera there.
 */
class NewRequestLocationListener implements OnCompleteListener<Location> {
    final OutStationNewRequestActivity activity;

    NewRequestLocationListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // The progress goes away whether or not a position came back.
        activity.hideProgress();
        if (task.isSuccessful() && task.getResult() != null) {
            // The result can be null when no fix is known, so it is checked before use.
            Location location = task.getResult();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Each call adds a new marker; earlier markers stay on the map.
            activity.googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_my_location)).position(latLng));
            // The camera move is left to moveCameraToBounds, which receives only this single
            // position.
            activity.moveCameraToBounds(latLng);
        }
    }
}
