/*
 * Turns the result of a one-shot location request into an SOS request for a RentalDropOffActivity.
 * A successful fix is reverse-geocoded by an AddressResolver, and RentalGeocodeCallback then sends
 * the SOS with the coordinates. A failed task or a null location ends here silently, with no
 * progress shown and no request sent.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.common.location.geocode.AddressResolver;
import app.StringIds;

class CurrentLocationListener implements OnCompleteListener<Location> {
    final RentalDropOffActivity activity;

    CurrentLocationListener(RentalDropOffActivity a) {
        activity = a;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            Location loc = task.getResult();
            if (loc != null) {
                LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());

                AddressResolver ar = new AddressResolver(
                        activity,
                        latLng.latitude,
                        latLng.longitude);
                // Progress is shown before resolving starts; both RentalGeocodeCallback outcomes
                // hide it again.
                activity.showProgress(activity.getString(StringIds.getting_current_location));
                ar.setResultListener(new RentalGeocodeCallback(this, latLng));
                ar.resolve();
            }
        }
    }
}
