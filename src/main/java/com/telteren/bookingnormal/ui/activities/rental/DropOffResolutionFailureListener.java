/*
 * Handles a failed location settings check on the drop-off screen by starting the system's
 * resolution prompt when Play services report the problem as resolvable.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class DropOffResolutionFailureListener implements OnFailureListener {
    final RentalDropOffActivity dropOffActivity;
    DropOffResolutionFailureListener(RentalDropOffActivity dropOffActivity) {
        this.dropOffActivity = dropOffActivity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Expects an ApiException, whose status code decides whether a resolution can be started
        // at all.
        int statusCode = ((ApiException) e).getStatusCode();
        if (statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ResolvableApiException rae = (ResolvableApiException) e;
                // The outcome returns to the activity's result callback under request code 1000.
                // If the intent cannot be sent, or the status is any other code, nothing further
                // happens.
                rae.startResolutionForResult(dropOffActivity, 1000);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
