/*
 * Completion handler for the driver's current-location request in RentalDropOffActivity. A
 * successful, non-null location is stored as the activity's driverLatLng, and a reverse-geocode
 * lookup then starts with a progress message. DropOffAddressListener continues from there to queue
 * the trip end. A failed or empty result only hides progress.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.location.Location;

import app.StringIds;
import app.common.location.geocode.AddressResolver;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FetchLocationListener implements OnCompleteListener<Location> {

    final RentalDropOffActivity activity;

    FetchLocationListener(RentalDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {

        activity.hideProgress();

        if (task.isSuccessful() && task.getResult() != null) {

            Location location = task.getResult();

            // This is stored before resolving because DropOffAddressListener reads the position
            // back from the activity.
            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            AddressResolver resolver = new AddressResolver(activity.getApplicationContext(), activity.driverLatLng.latitude, activity.driverLatLng.longitude);

            activity.showProgress(activity.getString(StringIds.str_finding_location));

            resolver.setResultListener(new DropOffAddressListener(this));
            resolver.resolve();
        }
    }
}
