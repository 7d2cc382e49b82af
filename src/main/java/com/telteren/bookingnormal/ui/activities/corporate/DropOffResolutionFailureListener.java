package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Offers the system location settings dialog when a settings check fails but can be resolved.
 */
class DropOffResolutionFailureListener implements OnFailureListener {
    final CorporateDropOffActivity activity;

    DropOffResolutionFailureListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Assumes every failure is an ApiException; other types throw on this cast.
        ApiException apiException = (ApiException) e;
        int statusCode = apiException.getStatusCode();
        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
            try {
                // Show the dialog by calling startResolutionForResult().
                ResolvableApiException resolvable = (ResolvableApiException) e;
                // Request code 1000 must match the activity's result handling.
                resolvable.startResolutionForResult(activity, 1000);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }
}
