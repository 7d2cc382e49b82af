/*
 * Handles a failed location settings check on the pickup screen. If the failure can be resolved,
 * it shows the system dialog asking the user to change the settings.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class PickupLocationResolutionListener implements OnFailureListener {
    final OutStationTripPickupActivity activity;

    PickupLocationResolutionListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Expects an ApiException; any other exception type makes this cast throw
        // ClassCastException.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            // Only RESOLUTION_REQUIRED is handled; every other status code is ignored.
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult().
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // Request code 1000 comes back with the user's choice in the activity's
                    // onActivityResult.
                    resolvable.startResolutionForResult(activity, 1000);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
                break;
        }
    }
}
