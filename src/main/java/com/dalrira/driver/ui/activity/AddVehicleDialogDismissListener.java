/*
 * Button listener that closes its dialog and does nothing else, the same behaviour as the cancel
 * listener.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleDialogDismissListener implements DialogInterface.OnClickListener {
    final AddVehicleDocumentRegistrationActivity activity;

    AddVehicleDialogDismissListener(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
