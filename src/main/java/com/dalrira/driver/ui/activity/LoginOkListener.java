/*
 * OK button of the registration-done dialog; it only dismisses, and the dismiss listener then
 * moves on to login.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

class LoginOkListener implements DialogInterface.OnClickListener {
    final AddVehicleDocumentCallback owner;

    LoginOkListener(AddVehicleDocumentCallback addVehicleDocumentCallback) {
        this.owner = addVehicleDocumentCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
