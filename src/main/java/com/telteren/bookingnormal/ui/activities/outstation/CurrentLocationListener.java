/*
 * Handles the result of the drop-off screen's last-known-location request. A successful, non-null
 * location is turned into a LatLng, a progress message is shown, and the coordinates are
 * reverse-geocoded. The outcome goes to an AddressSelectCallback that receives this listener and
 * the LatLng.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.base.R;
import app.common.location.geocode.AddressResolver;

class CurrentLocationListener implements OnCompleteListener<Location> {
    final OutStationDropOffActivity activity;

    CurrentLocationListener(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A task can succeed and still return null when no location is known; then nothing
            // happens and no progress is shown.
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                AddressResolver addressResolver = new AddressResolver(activity, latLng.latitude, latLng.longitude);
                // Progress is shown before resolve() starts, so it is already visible while the
                // lookup runs.
                activity.showProgress(activity.getString(R.string.getting_current_location));
                addressResolver.setResultListener(new AddressSelectCallback(this, latLng));
                addressResolver.resolve();
            }
        }
    }
}
