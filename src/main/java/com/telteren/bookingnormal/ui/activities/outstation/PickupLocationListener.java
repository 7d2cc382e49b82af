/*
 * Receives the last known location on the outstation pickup. On success it stores the location as
 * the driver's position, fits the camera to the driver and the pickup, and then asks for time and
 * distance, passing the driver's latitude and longitude as strings.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Last known location on the outstation pickup: keeps it, fits the map to the driver and the
 * pickup, and asks how far the pickup is.
 */
class PickupLocationListener implements OnCompleteListener<Location> {
    final OutStationTripPickupActivity activity;

    PickupLocationListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        // Progress is hidden before the check, so it is also cleared when the task fails or has no
        // result.
        activity.hideProgress();
        // No fix is known on a fresh device; nothing is shown then.
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        Location location = task.getResult();
        // driverLocation is stored before the camera fit and the time-distance request, and the
        // request reads its coordinates from this stored value.
        activity.driverLocation = new LatLng(location.getLatitude(), location.getLongitude());
        activity.moveCameraToBounds();
        activity.fetchTimeDistance(String.valueOf(activity.driverLocation.latitude),
                String.valueOf(activity.driverLocation.longitude));
    }
}
