/*
 * Runs after the pickup screen's location settings check succeeds and continues the flow by
 * fetching the current location.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class PickupLocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final RentalTripPickupActivity pickupActivity;
    PickupLocationSettingsSuccessListener(RentalTripPickupActivity pickupActivity) {
        this.pickupActivity = pickupActivity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // The response is not inspected; success alone moves the flow on.
        pickupActivity.fetchCurrentLocation();
    }
}
