/*
 * Runs when the drop-off screen's location settings check succeeds and continues the flow by
 * fetching the location used for trip completion.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class DropOffLocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final RentalDropOffActivity dropOffActivity;
    DropOffLocationSettingsSuccessListener(RentalDropOffActivity dropOffActivity) {
        this.dropOffActivity = dropOffActivity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // The settings response itself is not inspected; success alone moves the flow on.
        dropOffActivity.fetchLocationForCompletion();
    }
}
