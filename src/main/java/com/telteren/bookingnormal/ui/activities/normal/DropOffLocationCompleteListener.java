/*
 * Handles the finished last-known-location task for the drop-off screen. On success with a
 * non-null fix it builds a LatLng, shows a progress message and reverse-geocodes the point through
 * AddressResolver. The result goes to a DropOffLocationCallback, which gets this listener and the
 * coordinates.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.StringIds;
import app.common.location.geocode.AddressResolver;

class DropOffLocationCompleteListener implements OnCompleteListener<Location> {
    final DropOffActivity activity;

    DropOffLocationCompleteListener(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A successful task can still return null when the device has no cached fix; nothing
            // is shown in that case.
            if (location == null) return;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            AddressResolver resolver = new AddressResolver(activity, latLng.latitude, latLng.longitude);
            activity.showProgress(activity.getString(StringIds.getting_current_location));
            // The result listener is attached before resolve() is called, so it is in place when
            // resolution starts.
            resolver.setResultListener(new DropOffLocationCallback(this, latLng));
            resolver.resolve();
        }
    }
}
