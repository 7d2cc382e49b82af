/*
 * Handles the end of a location request, hiding progress in every case. Only a successful task
 * with a non-null location updates driverLocation, refits the map and requests time and distance,
 * so a null result acts like a failure.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class PickupLocationCompleteListener implements OnCompleteListener<Location> {
    final CorporateTripPickupActivity activity;
    PickupLocationCompleteListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = task.getResult();
            activity.driverLocation = new LatLng(
                    location.getLatitude(),
                    location.getLongitude()
            );
            activity.fitMapToBounds();
            // Coordinates are passed as decimal strings, so a latitude of 12.5 becomes "12.5".
            activity.fetchTimeDistance(
                    String.valueOf(activity.driverLocation.latitude),
                    String.valueOf(activity.driverLocation.longitude)
            );
        }
    }
}
