/*
 * Runs when the device's location settings check succeeds and asks the drop-off activity to fetch
 * the last known location. The settings response itself is never read.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class DropOffLocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    final OutStationDropOffActivity activity;

    DropOffLocationSettingsListener(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        activity.fetchLastLocation();
    }
}
