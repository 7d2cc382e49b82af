/*
 * Button listener for a dialog on the add-vehicle document screen. A click only dismisses the
 * dialog and leaves the activity untouched.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleDialogCancelListener implements DialogInterface.OnClickListener {
    final AddVehicleDocumentRegistrationActivity activity;

    AddVehicleDialogCancelListener(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
