/*
 * Success handler for a location settings check. Once the settings are satisfied, it tells the
 * pickup activity to begin location updates, and nothing from the response is read.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class PickupLocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final BookingTripPickupActivity activity;

    PickupLocationSettingsSuccessListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // All location settings are satisfied. The client can initialize
        // location requests here.
        activity.requestLocationUpdates();
    }
}
