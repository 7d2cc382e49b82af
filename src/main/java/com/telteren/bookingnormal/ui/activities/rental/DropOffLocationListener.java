/*
 * Completes the toll flow on the drop-off screen once the device location is known: it records the
 * driver position and submits the entered toll for the current ride at that position.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffLocationListener implements OnCompleteListener<Location> {
    final RentalDropOffActivity activity;
    final String toll;

    DropOffLocationListener(RentalDropOffActivity activity, String toll) {
        this.activity = activity;
        this.toll = toll;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            final Location location = task.getResult();
            // A successful task may still carry no location; then nothing is stored and the toll
            // is not submitted. An unsuccessful task is also ignored here, apart from hiding the
            // progress indicator.
            if (location == null) {
                return;
            }
            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            activity.addToll(String.valueOf(activity.preferences.getRideId()), toll, activity.driverLatLng);
        }
    }
}
