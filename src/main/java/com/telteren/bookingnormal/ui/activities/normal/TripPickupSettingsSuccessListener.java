/*
 * Success handler for the location settings check on the pickup screen; it passes straight on to
 * the activity's onLocationSettingsSatisfied.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class TripPickupSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {

    final TripPickupActivity activity;

    TripPickupSettingsSuccessListener(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

        // All location settings are satisfied.

        activity.onLocationSettingsSatisfied();

    }
}
