package com.dalrira.driver.ui.activity;

import com.dalrira.driver.R;
import com.telteren.core.network.ApiClient;

import org.json.JSONObject;

/**
 * Submits vehicle documents; on success it shows a confirmation, and closing it leads to login.
 */
class AddVehicleDocumentCallback implements ApiClient.ResponseListener {
    final AddVehicleDocumentRegistrationActivity activity;

    AddVehicleDocumentCallback(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        this.activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onFailure(int code, String str) {
        this.activity.dismissLoading();
        // Server errors are shown in a message on the root view.
        this.activity.messageHelper.showError(this.activity.binding.rootView, str);
    }

    @Override
    public void onFinished() {
        this.activity.hideLoading();
    }

    @Override
    public void onSuccess(int code, JSONObject jSONObject) {
        this.activity.dismissLoading();
        androidx.appcompat.app.m.a_2 builder = new androidx.appcompat.app.m.a_2(this.activity);
        builder.b(R.string.vehicle_registration);
        builder.a(R.string.vehicle_registration_msg);
        // The dialog can be cancelled, and that still fires the dismiss listener that leads to
        // login.
        builder.a(true);
        builder.b(R.string.str_Ok, new LoginOkListener(this));
        builder.a(new LoginDismissListener(this));
        builder.a().show();
    }
}
