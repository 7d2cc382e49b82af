/*
 * Once the location settings check succeeds, starts location updates on the pickup activity. The
 * settings response is not read.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class PickupLocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    final OutStationTripPickupActivity activity;

    PickupLocationSettingsListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // The updates begin only after the settings are known to be suitable.
        activity.requestLocationUpdates();
    }
}
