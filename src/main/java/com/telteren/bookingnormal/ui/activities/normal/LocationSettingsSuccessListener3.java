/*
 * Success handler for the location-settings check, reached after permissions are granted: once the
 * settings are satisfied, it asks the activity for the last known location.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsSuccessListener3 implements OnSuccessListener<LocationSettingsResponse> {
    final NewRequestActivity activity;

    LocationSettingsSuccessListener3(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // All location settings are satisfied. The client can initialize
        // location requests here.
        activity.requestLastLocation();
    }
}
