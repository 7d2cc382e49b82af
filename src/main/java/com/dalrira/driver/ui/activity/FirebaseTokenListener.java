/*
 * Receives the Firebase instance id result for the new-password screen. When the task succeeded,
 * the token goes to setDeviceToken on that activity's preferences; otherwise nothing happens.
 */
package com.dalrira.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Stores the push token fetched ahead of the new-password request.
 */
class FirebaseTokenListener implements OnCompleteListener<InstanceIdResult> {
    final SetNewPasswordActivity activity;

    FirebaseTokenListener(SetNewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // On failure nothing is stored; the request that needs the token fetches it again.
        if (task.isSuccessful()) {
            // getResult is called only on a successful task, where it holds the token.
            String token = task.getResult().getToken();
            activity.preferences.setDeviceToken(token);
        }
    }
}
