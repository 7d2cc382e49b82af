/*
 * Takes the result of a location lookup for the drop-off screen, stores the driver's position on
 * the activity and moves its map camera. A failed task or a null location leaves both the camera
 * and driverLatLng unchanged.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffLocationCompleteListener implements OnCompleteListener<Location> {
    final RentalDropOffActivity dropOffActivity;
    DropOffLocationCompleteListener(RentalDropOffActivity dropOffActivity) {
        this.dropOffActivity = dropOffActivity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        // Progress is hidden first, so it closes on success, on failure and on a null location
        // alike.
        this.dropOffActivity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location == null)
                return;

            this.dropOffActivity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // A ride whose is_manual is "Y", in either letter case, centers on the driver at a
            // fixed zoom of 16. A null ride or any other value fits the camera to bounds instead.
            if(dropOffActivity.ride != null && dropOffActivity.ride.getIs_manual().equalsIgnoreCase("Y")) {
                this.dropOffActivity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(this.dropOffActivity.driverLatLng, 16));
            }else{
                this.dropOffActivity.moveCameraToBounds();
            }
        }
    }
}
