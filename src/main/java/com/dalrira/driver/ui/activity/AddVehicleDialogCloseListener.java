/*
 * Dismisses the dialog whose button was pressed and leaves the activity's state unchanged.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleDialogCloseListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleDialogCloseListener(AddVehicleActivity addVehicleActivity) {
        this.activity = addVehicleActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
