package com.telteren.bookingnormal.ui.activities.booking;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Handles a failed location settings check on the drop-off screen by asking the user to change
 * their settings in a system dialog.
 */
class DropOffLocationSettingsFailureListener implements OnFailureListener {
    final BookingDropOffActivity activity;

    DropOffLocationSettingsFailureListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The cast assumes every failure here is an ApiException.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED: {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // The result comes back to onActivityResult with request code 1000, matching
                    // the pickup screen.
                    resolvable.startResolutionForResult(activity, 1000);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
            }
            break;
        }
    }
}
