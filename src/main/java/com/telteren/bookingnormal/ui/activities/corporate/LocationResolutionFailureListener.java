package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Handles a failed location settings check by offering the system dialog when the problem can be
 * fixed.
 */
class LocationResolutionFailureListener implements OnFailureListener {
    final CorporateNewRequestActivity activity;

    LocationResolutionFailureListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The cast assumes every failure is an ApiException; any other exception type throws here.
        ApiException apiException = (ApiException) e;
        int statusCode = apiException.getStatusCode();
        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
            try {
                // Show the dialog by calling startResolutionForResult().
                ResolvableApiException resolvable = (ResolvableApiException) e;
                // The result comes back to the activity with request code 1000, which its result
                // handler must match.
                resolvable.startResolutionForResult(activity, 1000);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }
}
