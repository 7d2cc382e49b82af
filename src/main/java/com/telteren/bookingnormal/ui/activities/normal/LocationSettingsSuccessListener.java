/*
 * Success callback for a location settings check. When the settings meet the request, the drop-off
 * activity fetches its last known location; failures are not handled here.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final DropOffActivity activity;

    LocationSettingsSuccessListener(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        activity.fetchLastLocation();
    }
}
