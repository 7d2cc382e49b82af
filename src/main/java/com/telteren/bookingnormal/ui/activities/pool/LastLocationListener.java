/*
 * Handles the last known device location for the new pool request screen. Progress is hidden when
 * the task completes. On success, a my-location marker is placed at the point and the camera is
 * fitted around it.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.location.Location;

import app.DrawableRes;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LastLocationListener implements OnCompleteListener<Location> {
    final PoolNewRequestActivity activity;

    LastLocationListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            // The result can be null even when the task succeeds, so it is checked before use.
            Location location = task.getResult();
            if (location == null) {
                return;
            }
            LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // Each call adds a new marker, and markers placed by earlier calls are not removed
            // here.
            activity.map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_my_location)).position(myLocation));
            // The camera is fitted after the marker is added, so the marker is already on the map
            // when the view moves.
            activity.fitCameraBounds(myLocation);
        }
    }
}
