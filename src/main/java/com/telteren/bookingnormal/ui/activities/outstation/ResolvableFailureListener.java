/*
 * Failure handler for the new-request screen's location-settings check. When the status says the
 * user can resolve the problem, it launches the system resolution flow from the activity with
 * request code 1000. The answer returns to that activity's result callback under that code; other
 * statuses are ignored.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.IntentSender;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class ResolvableFailureListener implements OnFailureListener {
    final OutStationNewRequestActivity activity;

    ResolvableFailureListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();
        // 6: location settings can be fixed by asking the user
        if (statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
            // A failure to send the resolution intent is swallowed, so the user sees nothing.
            try {
                ((ResolvableApiException) e).startResolutionForResult(activity, 1000);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
