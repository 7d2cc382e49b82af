/*
 * Handles the "driver/setnewpassword" response for SetNewPasswordActivity. On success it parses
 * the body with Gson and stores the session and the raw User, Vehicle and Token objects. It then
 * marks the driver logged in and phone-verified, and either asks for a subscription or opens the
 * main screen. On failure it shows the server's error.
 */
package com.dalrira.driver.ui.activity;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.Logger;

import org.json.JSONObject;

class SetPasswordCallback implements ResponseCallback {

    final SetNewPasswordActivity activity;

    SetPasswordCallback(SetNewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.hideProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject data) {
        // Progress is hidden here as well as in onFinished and onFailure, so every outcome clears
        // it.
        activity.hideProgress();
        try {
            activity.messageHelper.showMessage(activity.getString(R.string.set_password_message));
            Gson gsonObj = new GsonBuilder().create();
            // Any exception from parsing or saving is caught below and only printed, so the
            // success message may already be showing while the screen stays open.
            LoginRegisterAPIModel responseModel = gsonObj.fromJson(data.toString(), LoginRegisterAPIModel.class);

            activity.saveUserSession(responseModel);

            // optJSONObject gives null for a missing key, and that null is passed on as is.
            activity.preferences.saveUser(data.optJSONObject("User"));
            activity.preferences.saveVehicle(data.optJSONObject("Vehicle"));
            activity.preferences.saveToken(data.optJSONObject("Token"));
            activity.preferences.setLoggedIn(true);
            activity.preferences.putString("firebase_driver_id", responseModel.getUser().getId());
            activity.preferences.putString("company_id", responseModel.getUser().getCompany().getId());
            activity.preferences.putString("phone_verified", "Y");
            // Only a case-insensitive "N" shows the dialog; any other value, null included, opens
            // MainActivity and closes this screen.
            if ("N".equalsIgnoreCase(responseModel.getSubscriptionAssign())) {
                activity.showSubscriptionDialog();
            } else {
                MainActivity.launch(activity);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        activity.hideProgress();
        Logger.log("onError : " + error);
        activity.messageHelper.showMessage(activity.binding.getRoot(), error);
    }
}
