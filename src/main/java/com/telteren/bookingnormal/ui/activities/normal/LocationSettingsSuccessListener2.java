/*
 * When the location-settings check succeeds, asks the activity to fetch the last known location;
 * the response object itself is never read.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsSuccessListener2 implements OnSuccessListener<LocationSettingsResponse> {
    final FutureNewRequestActivity activity;
    LocationSettingsSuccessListener2(FutureNewRequestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        activity.fetchLastLocation();
    }
}
