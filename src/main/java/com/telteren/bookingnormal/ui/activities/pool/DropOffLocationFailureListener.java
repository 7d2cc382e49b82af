/*
 * Reacts to a failed location-settings check for PoolDropOffActivity. When the status says the
 * user can resolve it, the system resolution dialog is launched from the activity; any other
 * status is left alone.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class DropOffLocationFailureListener implements OnFailureListener {
    final PoolDropOffActivity activity;

    DropOffLocationFailureListener(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();
        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // Ask the user to turn on location; the result arrives with request code 1000.
                ResolvableApiException rae = (ResolvableApiException) e;
                // If the resolution intent cannot be sent, the exception is ignored and nothing
                // else happens.
                rae.startResolutionForResult(activity, 1000);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
