/*
 * Dialog button handler on the phone login screen that dismisses the dialog and then opens the
 * add-vehicle screen, passing the vehicle id captured at construction and using the login activity
 * as the launching context.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleDialogClickListener implements DialogInterface.OnClickListener {

    final LoginWithPhone loginActivity;
    final String vehicleId;

    AddVehicleDialogClickListener(LoginWithPhone loginActivity, String vehicleId) {
        this.loginActivity = loginActivity;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AddVehicleActivity.start(loginActivity, vehicleId);
    }
}
