/*
 * A dialog button handler for the password login screen whose only effect is to close its dialog,
 * whichever button was pressed.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class LoginDismissDialogListener implements DialogInterface.OnClickListener {
    final LoginPhoneWithPasswordActivity activity;

    LoginDismissDialogListener(final LoginPhoneWithPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
