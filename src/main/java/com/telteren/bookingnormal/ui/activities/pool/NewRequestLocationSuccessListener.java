/*
 * After the location-settings check passes for PoolNewRequestActivity, this listener calls
 * requestLocation on the activity and ignores the contents of the settings response.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class NewRequestLocationSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final PoolNewRequestActivity activity;

    NewRequestLocationSuccessListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse result) {
        activity.requestLocation();
    }
}
