/*
 * Handles a last-known-location result for PoolDropOffActivity. It hides progress and saves the
 * position in currentLatLng, then either fetches time and distance from that position or centres
 * the map on it.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffLastLocationListener implements OnCompleteListener<Location> {
    final PoolDropOffActivity activity;

    DropOffLastLocationListener(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A successful task may still return no location, and then nothing is updated.
            if (location == null) {
                return;
            }
            activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Only a loaded ride whose manual flag equals "Y", ignoring case, skips the fetch and
            // zooms the map to level 16 instead.
            if (activity.ride == null || !activity.ride.getIs_manual().equalsIgnoreCase("Y")) {
                activity.fetchTimeDistance(String.valueOf(activity.currentLatLng.latitude),
                        String.valueOf(activity.currentLatLng.longitude));
            } else {
                activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.currentLatLng, 16.0f));
            }
        }
    }
}
