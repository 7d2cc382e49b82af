/*
 * Success callback of the location settings check: once the settings are satisfied, it asks
 * BookingDropOffActivity to fetch the current location. A failed check never reaches it.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final BookingDropOffActivity activity;

    LocationSettingsSuccessListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        activity.fetchCurrentLocation();
    }
}
