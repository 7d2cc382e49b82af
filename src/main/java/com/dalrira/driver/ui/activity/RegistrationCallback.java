/*
 * Handles the registration form's reply. On success it parses the model and shows a register
 * dialog whose message depends on whether vehicle registration is still needed.
 * VehicleRegistrationDismissListener gets the model and decides the next screen once the dialog
 * closes; a failure shows the server message.
 */
package com.dalrira.driver.ui.activity;

import androidx.appcompat.app.AlertDialog;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RegistrationCallback implements ResponseCallback {
    final RegistrationActivity activity;

    RegistrationCallback(final RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(final int requestCode, final JSONObject response) {
        activity.hideProgress();
        final LoginRegisterAPIModel model = new com.google.gson.GsonBuilder().create().fromJson(response.toString(), LoginRegisterAPIModel.class);
        // "N" in any case picks register_msg; any other value, including null, picks
        // reg_msg_when_vehicle.
        final int msgid = "N".equalsIgnoreCase(model.getVehicleRegistration()) ? R.string.register_msg : R.string.reg_msg_when_vehicle;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.register);
        builder.setMessage(msgid);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new DismissDialogListener(this));
        // The dialog is cancelable, so this dismiss listener runs after OK, a back press or an
        // outside tap alike.
        builder.setOnDismissListener(new VehicleRegistrationDismissListener(this, model));
        builder.create().show();
    }

    @Override
    public void onFailure(final int requestCode, final String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
