/*
 * Forwards the button press to the activity's onDialogConfirmed; it does not dismiss the dialog
 * itself.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class RegistrationDialogListener implements DialogInterface.OnClickListener {
    final RegistrationActivity activity;

    RegistrationDialogListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onDialogConfirmed();
    }
}
