/*
 * Handles a failed location-settings check. When the status is RESOLUTION_REQUIRED, it starts the
 * system dialog that lets the user change the settings, using request code 1000; the answer comes
 * back through the activity's result callback.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class LocationSettingsFailureListener implements OnFailureListener {

    final FutureNewRequestActivity activity;

    LocationSettingsFailureListener(FutureNewRequestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // Only RESOLUTION_REQUIRED is acted on; every other status code falls through the switch
        // with no effect.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // The system dialog is launched from the activity, so its result is delivered
                    // to that activity with code 1000.
                    resolvable.startResolutionForResult(activity, 1000);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
                break;
        }
    }
}
