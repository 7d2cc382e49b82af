/*
 * After a successful location-settings check, asks the new-request activity to start location
 * updates; the settings response itself is not read.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final CorporateNewRequestActivity activity;

    LocationSettingsSuccessListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse result) {
        activity.requestLocationUpdates();
    }
}
