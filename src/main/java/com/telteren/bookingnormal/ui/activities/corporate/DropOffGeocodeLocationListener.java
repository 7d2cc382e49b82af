/*
 * Starts ending a drop-off once the location task completes. On success with a fix it stores the
 * point as the activity's driverLocation, reverse-geocodes it with AddressResolver and hands the
 * outcome to DropOffGeocodeCallback, which ends the trip. The first progress indicator is hidden
 * and replaced by a finding-location message that the callback later hides.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.common.location.geocode.AddressResolver;
import app.common.res.string;

class DropOffGeocodeLocationListener implements OnCompleteListener<Location> {
    final CorporateDropOffActivity activity;

    DropOffGeocodeLocationListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // A null fix or a failed task stops here, so no geocoding runs and the trip is not
            // ended.
            if (location == null) {
                return;
            }
            activity.driverLocation = new LatLng(location.getLatitude(), location.getLongitude());

            AddressResolver dummyAddressResolver = new AddressResolver(
                    activity.getApplicationContext(),
                    activity.driverLocation.latitude,
                    activity.driverLocation.longitude
            );

            activity.showProgress(activity.getString(string.str_finding_location));
            dummyAddressResolver.setResultListener(new DropOffGeocodeCallback(this));
            dummyAddressResolver.resolve();
        }
    }
}
