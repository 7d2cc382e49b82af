/*
 * Saves the Firebase instance-id token as the device token, then starts the phone login for the
 * stored dial code and number.
 */
package com.dalrira.driver.ui.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class LoginTokenListener implements OnCompleteListener<InstanceIdResult> {
    final LoginWithPhone phone;
    final String dialCode;
    final String phoneNumber;

    LoginTokenListener(LoginWithPhone phone, String dialCode, String phoneNumber) {
        this.phone = phone;
        this.dialCode = dialCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            String newToken = task.getResult().getToken();
            phone.preferences.setDeviceToken(newToken);
        }
        // Runs after the success branch whether or not the token request succeeded, so a failed
        // token fetch still lets the login go ahead.
        phone.sendPhoneLogin(dialCode, phoneNumber);
    }
}
