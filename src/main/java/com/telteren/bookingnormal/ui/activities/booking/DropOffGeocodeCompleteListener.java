/*
 * Location task handler used when adding a toll. On a successful, non-null fix it stores the
 * position as the activity's driverLatLng. It then calls addToll with the saved ride id, the
 * address given at construction and that position.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffGeocodeCompleteListener implements OnCompleteListener<Location> {
    final BookingDropOffActivity activity;
    final String address;

    DropOffGeocodeCompleteListener(BookingDropOffActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A successful task can still yield no location. In that case the method returns
            // without adding a toll, and progress is already hidden.
            if (location == null) {
                return;
            }
            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            activity.addToll(
                    String.valueOf(activity.preferences.getRideId()), address,
                    activity.driverLatLng);

        }
    }
}
