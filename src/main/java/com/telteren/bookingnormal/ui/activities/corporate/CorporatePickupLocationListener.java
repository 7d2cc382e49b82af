/*
 * Success callback for the location settings check on the pickup screen: once the settings meet
 * the request, it asks the activity to request the current location, without reading the response.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class CorporatePickupLocationListener implements OnSuccessListener<LocationSettingsResponse> {

    private final CorporateTripPickupActivity activity;

    CorporatePickupLocationListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(LocationSettingsResponse response) {
        activity.requestCurrentLocation();
    }
}
