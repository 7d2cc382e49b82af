/*
 * Handles the reply to the vehicle document submission, and every callback hides the progress
 * indicator. On failure, the server message goes to messageHelper, anchored on the root view. On
 * success, a cancelable dialog reports the registration.
 */
package com.dalrira.driver.ui.activity;

import com.dalrira.driver.R;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class AddVehicleDocumentCallback implements ResponseCallback {
    final AddVehicleDocumentRegistrationActivity activity;

    AddVehicleDocumentCallback(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        this.activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onFailure(int code, String str) {
        this.activity.hideProgress();
        this.activity.messageHelper.showMessage(this.activity.binding.getRoot(), str);
    }

    @Override
    public void onFinished() {
        this.activity.hideProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject jSONObject) {
        this.activity.hideProgress();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.vehicle_registration);
        builder.setMessage(R.string.vehicle_registration_msg);
        // The dialog is cancelable, so back or outside taps also dismiss it. The dismiss listener,
        // not the OK button, moves on to login, and OK only dismisses.
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new LoginOkListener(this));
        builder.setOnDismissListener(new LoginDismissListener(this));
        builder.create().show();
    }
}
