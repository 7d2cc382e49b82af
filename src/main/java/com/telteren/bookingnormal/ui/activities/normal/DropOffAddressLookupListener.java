/*
 * Completion handler for a location request on the drop-off screen. It clears the progress
 * indicator, stores the device position as the driver position, and passes that position, the
 * given address and the saved ride id to the activity's addTolls.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffAddressLookupListener implements OnCompleteListener<Location> {
    final DropOffActivity activity;
    /**
     * Address supplied by the caller and passed to addTolls unchanged.
     */
    final String address;

    DropOffAddressLookupListener(DropOffActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onComplete(Task<Location> task) {

        activity.hideProgress();

        if (task.isSuccessful()) {

            Location location = task.getResult();
            // A successful task can still return no location; in that case nothing else happens
            // and the driver position keeps its old value.
            if (location == null) {
                return;
            }

            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            activity.addTolls(String.valueOf(activity.preferences.getRideId()), address, activity.driverLatLng);
        }
    }
}
