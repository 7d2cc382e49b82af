/*
 * Receives the result of the Firebase instance id task started by the password login screen. On
 * success it stores the token through the activity's preferences, so the listener needs the
 * activity only to reach that field.
 */
package com.dalrira.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Stores the push token fetched when the password login screen opens, so the later login or
 * forgot-password request finds a device id.
 */
class FetchDeviceTokenListener implements OnCompleteListener<InstanceIdResult> {
    final LoginPhoneWithPasswordActivity activity;

    FetchDeviceTokenListener(LoginPhoneWithPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // On failure nothing is stored; the request that needs the token fetches it again.
        if (task.isSuccessful()) {
            // The result is read only after isSuccessful has passed, since asking a failed task
            // for its result throws.
            String token = task.getResult().getToken();
            activity.preferences.setDeviceToken(token);
        }
    }
}
