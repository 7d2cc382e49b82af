package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of driver/editprofile on the bank details screen: stores the updated profile and
 * closes the screen.
 */
class EditBankDetailsSaveCallback implements ResponseCallback {
    final EditBankDetailsActivity activity;

    EditBankDetailsSaveCallback(EditBankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        LoginRegisterAPIModel model = new GsonBuilder().create().fromJson(jsonObject.toString(), LoginRegisterAPIModel.class);
        activity.saveProfileData(model);
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
