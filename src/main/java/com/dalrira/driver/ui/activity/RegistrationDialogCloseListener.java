/*
 * Dismisses the dialog whose button was pressed and leaves the registration activity's state
 * unchanged.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class RegistrationDialogCloseListener implements DialogInterface.OnClickListener {
    final RegistrationActivity activity;

    RegistrationDialogCloseListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
