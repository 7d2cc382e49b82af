/*
 * First callback in the drop-off chain: it takes the last-location task, records the driver's
 * position and starts an AddressResolver for that position under a new progress message.
 * DropOffAddressCallback receives the result and then ends the trip.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.StringIds;
import app.common.location.geocode.AddressResolver;

/**
 * First step of ending the trip: turns the driver's last position into the drop-off address.
 */
class DropOffGeocodeListener implements OnCompleteListener<Location> {
    final OutStationDropOffActivity activity;

    DropOffGeocodeListener(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // The progress is hidden whatever the outcome; a failed task goes no further here.
        activity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // Without a position the trip is not ended.
            if (location == null) return;
            // Stored on the activity, where endTripAt uses it for a manual ride and addToll uses
            // it for tolls.
            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            AddressResolver resolver = new AddressResolver(activity.getApplicationContext(), activity.driverLatLng.latitude, activity.driverLatLng.longitude);
            // The progress covers the lookup; the address callback hides it.
            activity.showProgress(activity.getString(StringIds.str_finding_location));
            resolver.setResultListener(new DropOffAddressCallback(activity));
            resolver.resolve();
        }
    }
}
