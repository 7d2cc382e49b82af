/*
 * Once the location-settings check succeeds for PoolDropOffActivity, this listener starts location
 * updates on the activity; the settings response itself is not read.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class DropOffLocationSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final PoolDropOffActivity activity;

    DropOffLocationSuccessListener(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse result) {
        activity.startLocationUpdates();
    }
}
