package com.telteren.bookingnormal.ui.activities.pool;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the device location on the pickup screen and starts the time and distance lookup from
 * it.
 */
class PickupLocationListener implements OnCompleteListener<Location> {
    final PoolTripPickupActivity activity;

    PickupLocationListener(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            // getResult can be null even when the task succeeds, for example when no location is
            // known yet; that case is skipped here.
            Location location = task.getResult();
            if (location == null) {
                return;
            }
            activity.originLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            activity.fetchTimeDistance(String.valueOf(activity.originLatLng.latitude), String.valueOf(activity.originLatLng.longitude));
        }
    }
}
