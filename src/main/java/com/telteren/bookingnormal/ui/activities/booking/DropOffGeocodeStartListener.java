/*
 * First step of ending a drop-off trip. When the location task succeeds with a fix, it stores
 * driverLatLng, shows a finding-location progress message and starts reverse geocoding of that
 * position. The AddressResolver reports back to DropOffGeocoderResultCallback, which reaches the
 * activity through this listener. A failed or empty task only hides the progress.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.StringIds;
import app.common.location.geocode.AddressResolver;

class DropOffGeocodeStartListener implements OnCompleteListener<Location> {
    final BookingDropOffActivity activity;

    DropOffGeocodeStartListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = task.getResult();
            // The result is checked for null, like the other drop-off location
            // listeners.
            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            AddressResolver resolver = new AddressResolver(activity.getApplicationContext(),
                    activity.driverLatLng.latitude, activity.driverLatLng.longitude);
            // Progress is shown before resolve() so that the callback's hideProgress closes it on
            // both the resolved and the failed outcome.
            activity.showProgress(activity.getString(StringIds.str_finding_location));
            resolver.setResultListener(new DropOffGeocoderResultCallback(this));
            resolver.resolve();
        }
    }
}
