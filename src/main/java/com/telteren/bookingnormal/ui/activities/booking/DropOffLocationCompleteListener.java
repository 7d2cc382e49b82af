/*
 * Handles the location fix on the drop-off screen and stores it in driverLatLng. For manual rides
 * it centres the map on the driver at zoom 16. Otherwise it fits the camera to the route and
 * requests time and distance from the driver's coordinates. A failed task or a missing fix only
 * hides the progress.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffLocationCompleteListener implements OnCompleteListener<Location> {
    final BookingDropOffActivity activity;

    DropOffLocationCompleteListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location == null) {
                return;
            }
            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // equalsIgnoreCase is called on getIs_manual() itself, so that value must not be null
            // here. A null ride takes the route-fitting branch.
            if (activity.ride != null && activity.ride.getIs_manual().equalsIgnoreCase("Y")) {
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.driverLatLng, 16f));
            } else {
                activity.fitCameraToRoute();
                activity.requestTimeDistance(
                        String.valueOf(activity.driverLatLng.latitude),
                        String.valueOf(activity.driverLatLng.longitude));
            }

        }
    }
}
