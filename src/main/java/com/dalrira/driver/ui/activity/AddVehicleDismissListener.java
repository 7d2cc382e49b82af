/*
 * Dialog button handler for the add-vehicle screen whose only effect is to dismiss the dialog,
 * leaving the screen as it was.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleDismissListener implements DialogInterface.OnClickListener {

    final AddVehicleActivity activity;

    AddVehicleDismissListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
