/*
 * Once device location settings satisfy the request for PoolTripPickupActivity, the listener calls
 * requestLocation on the activity; the response content is not examined.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class TripPickupLocationSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final PoolTripPickupActivity activity;

    TripPickupLocationSuccessListener(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse result) {
        activity.requestLocation();
    }
}
