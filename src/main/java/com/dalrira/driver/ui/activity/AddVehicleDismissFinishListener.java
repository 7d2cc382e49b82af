/*
 * Dismisses the dialog, then finishes the add-vehicle activity, so this button leaves the screen.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleDismissFinishListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleDismissFinishListener(AddVehicleActivity addVehicleActivity) {
        this.activity = addVehicleActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
