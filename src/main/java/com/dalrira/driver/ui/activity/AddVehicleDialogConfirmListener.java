/*
 * Button listener that passes the click to the activity's openAppSettings, so the user can change
 * permissions outside the app. The dialog itself is not dismissed here.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleDialogConfirmListener implements DialogInterface.OnClickListener {
    final AddVehicleDocumentRegistrationActivity activity;

    AddVehicleDialogConfirmListener(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
