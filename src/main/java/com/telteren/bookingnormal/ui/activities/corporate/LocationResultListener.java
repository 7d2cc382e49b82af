/*
 * Turns a device location into an address for CorporateDropOffActivity. When the task succeeds
 * with a non-null location, it builds a LatLng, shows a "getting current location" progress
 * message and hands the coordinates to an AddressResolver, whose result goes to
 * CorporateDropOffCallback.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.StringIds;
import app.common.location.geocode.AddressResolver;

class LocationResultListener implements OnCompleteListener<Location> {

    final CorporateDropOffActivity activity;

    LocationResultListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A failed task or a null result is ignored silently, and no progress is shown in that
            // case.
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                AddressResolver resolver = new AddressResolver(activity, latLng.latitude, latLng.longitude);
                activity.showProgress(activity.getString(StringIds.getting_current_location));
                // The listener is set before resolve() so the result has a receiver when it
                // arrives.
                resolver.setResultListener(new CorporateDropOffCallback(this, latLng));
                resolver.resolve();
            }
        }
    }

}
