/*
 * Places the driver's current position on the new-request map once a location lookup completes,
 * then fits the camera around it. Progress is hidden for every outcome, while an unsuccessful task
 * or a null location adds nothing to the map.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telteren.bookingnormal.R;

class NewRequestLocationCompleteListener implements OnCompleteListener<Location> {
    final RentalNewRequestActivity newRequestActivity;
    NewRequestLocationCompleteListener(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        newRequestActivity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // no last known location available yet
            if (location == null)
                return;
            LatLng driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Each completed lookup adds a new my-location marker; earlier markers are not removed
            // here.
            newRequestActivity.googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location)).position(driverLatLng));
            // The driver point is passed to fitCameraToBounds, which decides the final framing.
            newRequestActivity.fitCameraToBounds(driverLatLng);
        }
    }
}
