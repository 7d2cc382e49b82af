/*
 * Firebase instance-id completion listener for SetNewPasswordActivity. A successful task stores
 * its token as the device token, and submitNewPassword runs after either outcome.
 */
package com.dalrira.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class TokenCompleteListener implements OnCompleteListener<InstanceIdResult> {
    final SetNewPasswordActivity activity;

    TokenCompleteListener(SetNewPasswordActivity setNewPasswordActivity) {
        this.activity = setNewPasswordActivity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            String refreshedToken = task.getResult().getToken();
            activity.preferences.setDeviceToken(refreshedToken);
        }
        // Called even when the task failed, so the submission goes ahead without a newly stored
        // token.
        activity.submitNewPassword();
    }
}
