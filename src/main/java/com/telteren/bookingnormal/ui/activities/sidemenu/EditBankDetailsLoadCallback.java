package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of driver/getprofile on the bank details screen: fills the form with the bank details
 * the profile holds. The request shows no progress, so a failure leaves the form empty.
 */
class EditBankDetailsLoadCallback implements ResponseCallback {
    final EditBankDetailsActivity activity;

    EditBankDetailsLoadCallback(EditBankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        LoginRegisterAPIModel model = new GsonBuilder().create().fromJson(jsonObject.toString(), LoginRegisterAPIModel.class);
        if (model.getBank() != null) {
            activity.binding.accountNameEdit.setText(model.getBank().getAccountName());
            activity.binding.accountNumberEdit.setText(model.getBank().getAccountNumber());
            activity.binding.bankNameEdit.setText(model.getBank().getBankName());
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
