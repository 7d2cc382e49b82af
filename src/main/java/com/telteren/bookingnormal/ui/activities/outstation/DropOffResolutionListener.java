/*
 * Failure handler for the drop-off screen's location-settings check. When the status says the user
 * can resolve the problem, it starts the system resolution flow from the activity with request
 * code 1000. The outcome returns to that activity's result callback under that code; any other
 * status is ignored.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.IntentSender;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class DropOffResolutionListener implements OnFailureListener {
    final OutStationDropOffActivity activity;

    DropOffResolutionListener(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();
        // 6: location settings can be fixed by asking the user
        if (statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
            // If the resolution intent cannot be sent, the exception is swallowed and the user
            // sees nothing.
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, 1000);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
