/*
 * Handles a failed location settings check on the new-request screen by launching the system's
 * resolution prompt when Play services mark the failure as resolvable.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class NewRequestResolutionFailureListener implements OnFailureListener {
    final RentalNewRequestActivity newRequestActivity;
    NewRequestResolutionFailureListener(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Expects an ApiException, whose status code decides whether a resolution can be started.
        int statusCode = ((ApiException) e).getStatusCode();
        if (statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ResolvableApiException rae = (ResolvableApiException) e;
                // The user's choice comes back to the activity's result callback with request code
                // 1000. A send failure, or any other status code, ends the flow here silently.
                rae.startResolutionForResult(newRequestActivity, 1000);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
