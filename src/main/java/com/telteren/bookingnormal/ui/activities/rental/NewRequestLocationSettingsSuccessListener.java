/*
 * Continues the new-request screen's location flow once the location settings check succeeds, by
 * starting location updates through the activity.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class NewRequestLocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final RentalNewRequestActivity newRequestActivity;
    NewRequestLocationSettingsSuccessListener(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // The settings response content is ignored; success alone triggers the updates.
        newRequestActivity.startLocationUpdates();
    }
}
