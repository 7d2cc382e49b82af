/*
 * Turns the device's last location into the drop-off end point. On a successful, non-null result
 * it stores the coordinates on the activity and starts reverse geocoding them with progress shown,
 * and GeocodeResultListener then ends the trip.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.location.Location;

import androidx.annotation.NonNull;

import app.StringIds;
import app.common.location.geocode.AddressResolver;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffLocationListener implements OnCompleteListener<Location> {
    final PoolDropOffActivity activity;

    DropOffLocationListener(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful() && task.getResult() != null) {
            // getResult can be null even when the task succeeds, so it is checked above.
            Location location = task.getResult();
            // Stored before geocoding starts because the geocode listener reads currentLatLng when
            // it calls endTrip.
            activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            AddressResolver geocodeTask = new AddressResolver(activity.getApplicationContext(), activity.currentLatLng.latitude, activity.currentLatLng.longitude);
            activity.showProgress(activity.getString(StringIds.str_finding_location));
            geocodeTask.setResultListener(new GeocodeResultListener(this));
            geocodeTask.resolve();
        }
    }
}
