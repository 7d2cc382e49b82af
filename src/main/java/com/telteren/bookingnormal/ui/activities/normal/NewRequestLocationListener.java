/*
 * Handles the answer to a last-known-location request on the new request screen. It hides the
 * activity's loader, puts the my-location icon at the device's position and hands that point to
 * the activity's camera helper.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.location.Location;

import app.DrawableRes;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Marks the device's last known location and fits the camera around it.
 */
class NewRequestLocationListener implements OnCompleteListener<Location> {
    /**
     * Gives access to the activity's map, progress loader and camera helper.
     */
    final NewRequestActivity activity;

    NewRequestLocationListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // The loader is hidden whatever the result, including failure or no location.
        activity.hideProgress();
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, because a failed task has no location to
            // return.
            Location location = task.getResult();
            // A successful task can still return null when there is no known location; nothing is
            // drawn then.
            if (location != null) {
                //move map camera
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                activity.map.addMarker(
                        new MarkerOptions()
                                .icon(BitmapDescriptorFactory
                                        .fromResource(DrawableRes.ic_my_location))
                                .position(latLng));
                // The activity's own helper decides how the camera fits around this single point.
                activity.fitCameraToBounds(latLng);
            }
        }
    }
}
