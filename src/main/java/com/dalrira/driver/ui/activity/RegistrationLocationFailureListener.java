/*
 * Reacts to a failed location settings check. When the status is RESOLUTION_REQUIRED, it starts
 * the system resolution dialog with request code 1000, and the activity receives the outcome under
 * that code. A send failure is swallowed, and every other status is ignored.
 */
package com.dalrira.driver.ui.activity;

import android.content.IntentSender;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

class RegistrationLocationFailureListener implements OnFailureListener {
    final RegistrationActivity activity;

    RegistrationLocationFailureListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onFailure(Exception e) {
        // Status 6 means the location settings can be fixed by the user
        if (((ApiException) e).getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(this.activity, 1000);
            } catch (IntentSender.SendIntentException sendIntentException) {
            }
        }
    }
}
