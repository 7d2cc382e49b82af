/*
 * Uses the device's last location on the pickup screen: it stores the driver position, fits the
 * camera and asks for the travel time and distance from that position, passing latitude and
 * longitude as strings.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class PickupLocationListener implements OnCompleteListener<Location> {
    final RentalTripPickupActivity activity;

    PickupLocationListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            final Location location = task.getResult();
            // A successful task with no location, or an unsuccessful task, leaves the position,
            // camera, time and distance untouched.
            if (location == null) {
                return;
            }
            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            activity.moveCameraToBounds();
            activity.fetchTimeDistance(String.valueOf(activity.driverLatLng.latitude), String.valueOf(activity.driverLatLng.longitude));
        }
    }
}
