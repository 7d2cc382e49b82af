/*
 * After the Firebase token lookup for registration, saves the token on success and sends the
 * registration request either way. A failed lookup doesn't block registering, but it leaves the
 * stored device token unchanged.
 */
package com.dalrira.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class RegistrationTokenListener implements OnCompleteListener<InstanceIdResult> {
    final RegistrationActivity activity;

    RegistrationTokenListener(final RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            String token = task.getResult().getToken();
            activity.preferences.setDeviceToken(token);
        }
        activity.sendRegistrationRequest();
    }
}
