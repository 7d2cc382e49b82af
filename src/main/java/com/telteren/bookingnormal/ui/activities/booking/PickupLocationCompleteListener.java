/*
 * Handles the location result on the pickup screen. When the task succeeds with a fix, it stores
 * driverLatLng, moves the camera to the bounds and requests time and distance from that position.
 * Without a fix it only hides the progress.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class PickupLocationCompleteListener implements OnCompleteListener<Location> {
    final BookingTripPickupActivity activity;

    PickupLocationCompleteListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful() && task.getResult() != null) {
            // The result can be null when no fix is known, so the condition above checks for it.
            Location location = task.getResult();
            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            activity.moveCameraToBounds();
            // The request passes driverLatLng's coordinates as strings, so the field has to be set
            // before this call.
            activity.requestTimeDistance(
                    String.valueOf(activity.driverLatLng.latitude),
                    String.valueOf(activity.driverLatLng.longitude));
        }
    }
}
