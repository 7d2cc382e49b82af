/*
 * Dialog button listener whose click only dismisses the dialog, whichever button index it
 * receives.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final RegistrationCallback owner;

    DismissDialogListener(RegistrationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
