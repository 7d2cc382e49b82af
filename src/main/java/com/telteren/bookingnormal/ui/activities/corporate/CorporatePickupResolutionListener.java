/*
 * Failure callback for the pickup screen's location settings check. When the status says user
 * action is required, it launches the system resolution dialog with request code 1000, whose
 * outcome comes back to the activity's result handling. Any other status code is ignored.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class CorporatePickupResolutionListener implements OnFailureListener {

    private final CorporateTripPickupActivity activity;

    CorporatePickupResolutionListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(Exception e) {
        // For this cast to succeed, every failure passed in must be an ApiException.
        ApiException apiException = (ApiException) e;
        switch (apiException.getStatusCode()) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                try {
                    ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                    // The resolution is a ResolvableApiException when the status is
                    // RESOLUTION_REQUIRED. If the intent cannot be sent, the error is swallowed
                    // and the settings stay unchanged.
                    resolvableApiException.startResolutionForResult(activity, 1000);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    //ignore
                }
                break;
        }
    }
}
