/*
 * Runs when the location settings check passes, and moves straight on to requesting a location
 * update from the activity.
 */
package com.dalrira.driver.ui.activity;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class RegistrationLocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    final RegistrationActivity activity;

    RegistrationLocationSettingsListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        this.activity.requestLocationUpdate();
    }
}
