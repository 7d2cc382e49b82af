/*
 * Dialog button listener for EditProfileActivity's permission-settings prompt; a click just
 * dismisses the dialog and leaves the activity untouched.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final EditProfileActivity activity;

    CancelDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
    }
}
