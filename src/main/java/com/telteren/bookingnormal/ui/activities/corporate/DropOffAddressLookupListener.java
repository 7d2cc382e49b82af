/*
 * Completes a location request on the drop-off screen: it hides progress, stores the fix on the
 * activity as driverLocation, then sends the trip-end request with the ride id from preferences
 * and the address given at construction.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Gets a fresh location, then posts the toll amount the driver typed for the trip.
 */
class DropOffAddressLookupListener implements OnCompleteListener<Location> {
    final CorporateDropOffActivity activity;
    final String address;

    DropOffAddressLookupListener(CorporateDropOffActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {

        activity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A successful task can still yield no fix; driverLocation then keeps its old value
            // and nothing is sent, as with a failed task.
            if (location == null) {
                // No location means no toll is posted.
                return;
            }
            activity.driverLocation = new LatLng(location.getLatitude(), location.getLongitude());

            activity.sendTripEndRequest(String.valueOf(activity.preferences.getRideId()), address,
                    activity.driverLocation);
        }
    }
}
