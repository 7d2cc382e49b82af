/*
 * Handles the last known location on the drop-off screen. It stores the position as the driver
 * position, then either zooms the map to it for a manual ride, or fits the camera to the route and
 * requests time and distance from that point. A failed task or an empty result changes nothing.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffLastLocationListener implements OnCompleteListener<Location> {

    final DropOffActivity activity;

    DropOffLastLocationListener(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {

        activity.hideProgress();

        if(task.isSuccessful()){

            Location location = task.getResult();
            if(location == null){
                return;
            }

            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            // A manual ride only centres the map on the driver at zoom 16 and skips the time and
            // distance request.
            if(activity.ride != null && activity.ride.getIs_manual().equalsIgnoreCase("Y")){

                activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.driverLatLng, 16));

            }else{

                activity.fitCameraToRoute();
                // Coordinates are sent as decimal strings, so a latitude of 12.5 becomes "12.5".
                activity.fetchTimeDistance(String.valueOf(activity.driverLatLng.latitude), String.valueOf(activity.driverLatLng.longitude));

            }

        }

    }
}
