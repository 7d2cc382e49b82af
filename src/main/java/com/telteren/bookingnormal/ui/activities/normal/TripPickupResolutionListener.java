package com.telteren.bookingnormal.ui.activities.normal;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Handles a failed location-settings check. Only resolvable failures prompt the user; other status
 * codes are ignored.
 */
class TripPickupResolutionListener implements OnFailureListener {

    final TripPickupActivity activity;

    TripPickupResolutionListener(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {

        // Precondition: e must be an ApiException, or this cast throws ClassCastException.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {

            case CommonStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // The user's choice returns to the activity's onActivityResult with request
                    // code 1000.
                    resolvable.startResolutionForResult(activity, 1000);

                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
                break;

        }
    }
}
