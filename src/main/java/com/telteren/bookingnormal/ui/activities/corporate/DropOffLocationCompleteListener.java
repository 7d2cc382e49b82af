/*
 * Positions the drop-off map when the driver's location arrives. It stores the fix as
 * driverLocation; a manual ride zooms the camera straight to it at level 16, while any other case,
 * including no ride loaded, fits the map to the route and requests travel time and distance from
 * those coordinates.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffLocationCompleteListener implements OnCompleteListener<Location> {
    final CorporateDropOffActivity activity;

    DropOffLocationCompleteListener(CorporateDropOffActivity activity) {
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
            activity.driverLocation = new LatLng(location.getLatitude(), location.getLongitude());

            // ride is tested for null before getIs_manual is called, and a null ride takes the
            // route branch instead.
            if (activity.ride != null && activity.ride.getIs_manual().equalsIgnoreCase("Y")) {
                activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.driverLocation, 16f));
            } else {
                activity.fitMapToRoute();

                // fetch the distance and time
                activity.fetchTimeDistance(String.valueOf(activity.driverLocation.latitude),
                        String.valueOf(activity.driverLocation.longitude));

            }

        }
    }
}
