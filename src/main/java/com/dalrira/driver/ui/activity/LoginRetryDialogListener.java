/*
 * A dialog button that closes the dialog and then calls continueWithDeviceToken on the password
 * login screen with the flag false.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class LoginRetryDialogListener implements DialogInterface.OnClickListener {
    final LoginPhoneWithPasswordActivity activity;

    LoginRetryDialogListener(final LoginPhoneWithPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        activity.continueWithDeviceToken(false);
    }
}
