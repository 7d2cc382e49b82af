/*
 * Finishes the last-known-location lookup for the new-request screen. It hides the progress
 * indicator, marks the device position on the activity's map, and has the activity move the camera
 * around that point.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.location.Location;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.DrawableRes;

class LastLocationCompleteListener implements OnCompleteListener<Location> {

    final FutureNewRequestActivity activity;
    LastLocationCompleteListener(FutureNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        activity.hideProgress();
        // A failed task only hides the progress and shows no message.
        if (task.isSuccessful()) {
            // A successful task can still return a null location when none is cached, and
            // nothing is marked then.
            Location location = task.getResult();
            if (location == null) {
                return;
            }
            // Only latitude and longitude are used; accuracy and the other fields of the location
            // are ignored.
            LatLng currentLocation = new LatLng(location.getLatitude(),
                    location.getLongitude());
            activity.map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.
                            fromResource(DrawableRes.ic_my_location))
                    .position(currentLocation));
            activity.moveCameraToBounds(currentLocation);
        }
    }
}
