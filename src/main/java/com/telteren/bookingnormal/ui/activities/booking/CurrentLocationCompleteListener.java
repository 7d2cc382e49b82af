/*
 * Receives the result of a device location task. When a location is available, it resolves the
 * location to an address with AddressResolver and hands the outcome to
 * CurrentLocationPickListener.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.StringIds;
import app.common.location.geocode.AddressResolver;

class CurrentLocationCompleteListener implements OnCompleteListener<Location> {
    final BookingDropOffActivity activity;

    CurrentLocationCompleteListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onComplete(Task<Location> task) {
        // A failed task or a null location ends here silently: no progress is shown and nothing is
        // sent.
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                AddressResolver resolver = new AddressResolver(activity, latLng.latitude, latLng.longitude);
                activity.showProgress(activity.getString(StringIds.getting_current_location));
                // The listener is attached before resolve() and carries latLng, so both outcomes
                // can still send the coordinates.
                resolver.setResultListener(new CurrentLocationPickListener(this, latLng));
                resolver.resolve();
            }
        }
    }
}
