/*
 * First step of ending a drop-off. When the location request succeeds, it stores the device
 * position as the driver position and starts an address lookup for it, showing a finding-location
 * progress message. The lookup result goes to DropOffGeocodeListener, which ends the trip.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.common.location.geocode.AddressResolver;
import app.StringIds;

class DropOffLocationListener implements OnCompleteListener<Location>{

    final DropOffActivity activity;

    DropOffLocationListener(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {

        // The indicator from the location request is cleared first; a new one appears only if a
        // lookup starts.
        activity.hideProgress();

        if (task.isSuccessful()) {

            Location location = task.getResult();
            // With no location, no lookup starts and the trip is not ended from here.
            if (location == null) {
                return;
            }

            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            AddressResolver resolver = new AddressResolver(activity.getApplicationContext(), activity.driverLatLng.latitude, activity.driverLatLng.longitude);
            activity.showProgress(activity.getString(StringIds.str_finding_location));
            // The listener is set before resolve() so the result has somewhere to go.
            resolver.setResultListener(new DropOffGeocodeListener(this));
            resolver.resolve();

        }

    }
}
