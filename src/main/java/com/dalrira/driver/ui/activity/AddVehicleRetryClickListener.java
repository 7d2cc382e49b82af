/*
 * Dialog button handler that calls the add-vehicle activity's openAppSettings. Unlike the other
 * dialog handlers here, it does not dismiss the dialog itself.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleRetryClickListener implements DialogInterface.OnClickListener {

    final AddVehicleActivity activity;

    AddVehicleRetryClickListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
