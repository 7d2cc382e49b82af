/*
 * Success handler for the new-request screen's location-settings check. Once the settings satisfy
 * the request, it starts location updates on the activity; failures never reach this handler.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final OutStationNewRequestActivity activity;

    LocationSettingsSuccessListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        activity.startLocationUpdates();
    }
}
