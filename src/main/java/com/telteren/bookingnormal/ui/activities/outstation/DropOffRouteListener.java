/*
 * Completion handler that ends the outstation trip once the current location is known. It passes
 * three things to the drop-off activity's endOutstationTrip: the stored ride id as a string, the
 * label given at construction and the new driver position.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DropOffRouteListener implements OnCompleteListener<Location> {
    final OutStationDropOffActivity activity;
    /**
     * Text fixed at construction and forwarded unchanged to endOutstationTrip.
     */
    final String label;

    DropOffRouteListener(OutStationDropOffActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onComplete(Task<Location> task) {
        activity.hideProgress();
        if (task.isSuccessful()) {
            Location location = task.getResult();
            // When the task fails or yields no location, the trip is not ended here; only the
            // progress indicator is hidden.
            if (location == null) {
                return;
            }

            activity.driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            activity.endOutstationTrip(String.valueOf(activity.preferences.getRideId()), label, activity.driverLatLng);
        }
    }
}
