/*
 * Handles a failed Play services task on the registration screen by hiding the activity's progress
 * indicator.
 */
package com.dalrira.driver.ui.activity;

import android.widget.Toast;

import com.dalrira.driver.R;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

class RegistrationFailureListener implements OnFailureListener {
    final RegistrationActivity activity;

    RegistrationFailureListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public void onFailure(Exception e) {
        // Progress is hidden whatever the cause. Only a network ApiException goes on to show a
        // toast, and other failures show no message.
        activity.hideProgress();
        // Status code 7 is a network error
        if ((e instanceof ApiException) && ((ApiException) e).getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
            Toast.makeText(activity, activity.getText(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        activity.hideProgress();
    }
}
