/*
 * Runs when the Firebase instance-id token lookup completes. On success the token is saved as the
 * device token. Either way, the flag set at construction then picks password login (true) or the
 * forgot-password request (false).
 */
package com.dalrira.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class LoginTokenCompleteListener implements OnCompleteListener<InstanceIdResult> {
    final LoginPhoneWithPasswordActivity activity;
    final boolean                        openPicker;

    LoginTokenCompleteListener(final LoginPhoneWithPasswordActivity activity, final boolean openPicker) {
        this.activity = activity;
        this.openPicker = openPicker;
    }

    @Override
    public void onComplete(final Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            final String token = task.getResult().getToken();
            activity.preferences.setDeviceToken(token);
        }
        // A failed lookup skips the save, so the stored token stays as it was, and the flow still
        // continues.
        if (openPicker) {
            activity.loginWithPassword();
        }else{
            activity.requestForgotPassword();
        }
    }
}
