/*
 * Marks the driver on the new-request map once the location task completes: it hides progress, and
 * on success with a fix adds a my-location marker at that point and calls moveCameraToBounds with
 * it. Unlike the drop-off listeners it stores nothing on the activity, so the point serves only
 * this marker and camera move.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.common.res.drawable;

class NewRequestLocationCompleteListener implements OnCompleteListener<Location> {
    final CorporateNewRequestActivity activity;

    NewRequestLocationCompleteListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {

        activity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A failed task or a null fix leaves the map without the marker.
            if (location == null) {
                return;
            }
            LatLng src = new LatLng(location.getLatitude(), location.getLongitude());

            activity.map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromResource(drawable.ic_my_location))
                    .position(src));

            //drivers location move to camera view
            activity.moveCameraToBounds(src);
        }
    }
}
