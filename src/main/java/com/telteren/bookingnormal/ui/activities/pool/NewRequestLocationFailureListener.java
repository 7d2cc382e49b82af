/*
 * Handles a failed location-settings check for PoolNewRequestActivity. Only a status the user can
 * resolve leads anywhere, by starting the system dialog from the activity; every other status is
 * ignored.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class NewRequestLocationFailureListener implements OnFailureListener {
    final PoolNewRequestActivity activity;

    NewRequestLocationFailureListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();
        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // Ask the user to turn on location; the result arrives with request code 1000.
                ResolvableApiException rae = (ResolvableApiException) e;
                // A SendIntentException while starting that dialog is swallowed, so the user sees
                // nothing and no result comes back.
                rae.startResolutionForResult(activity, 1000);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
