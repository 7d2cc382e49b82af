/*
 * Handles the password login reply. On success it saves the session, stores the raw User, Vehicle
 * and Token objects, and marks the user logged in along with the driver id, company id and
 * phone-verified flag. It then shows either the subscription dialog or the main screen. A failure
 * shows the server message.
 */
package com.dalrira.driver.ui.activity;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class LoginResponseCallback implements ResponseCallback {
    final LoginPhoneWithPasswordActivity activity;

    LoginResponseCallback(final LoginPhoneWithPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(R.string.str_logging_in));
    }

    @Override
    public void onSuccess(final int requestCode, final JSONObject response) {
        activity.hideProgress();
        // The same JSON is read twice: Gson builds the model used below, while the raw sub-objects
        // are saved as they arrived.
        final LoginRegisterAPIModel model = new com.google.gson.GsonBuilder().create().fromJson(response.toString(), LoginRegisterAPIModel.class);
        activity.saveUserSession(model);
        activity.preferences.saveUser(response.optJSONObject("User"));
        activity.preferences.saveVehicle(response.optJSONObject("Vehicle"));
        activity.preferences.saveToken(response.optJSONObject("Token"));
        activity.preferences.setLoggedIn(true);
        // The reply must contain a user with a company; if either is missing, these calls throw a
        // NullPointerException.
        activity.preferences.putString("firebase_driver_id", model.getUser().getId());
        activity.preferences.putString("company_id", model.getUser().getCompany().getId());
        activity.preferences.putString("phone_verified", "Y");
        // Only "N" (any case) keeps the user on this screen with the subscription dialog; any
        // other value, including a missing one, opens the main screen and closes login.
        if ("N".equalsIgnoreCase(model.getSubscriptionAssign())) {
            activity.showSubscriptionDialog();
        } else {
            MainActivity.launch(activity);
            activity.finish();
        }
    }

    @Override
    public void onFailure(final int requestCode, final String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootLayout, message);
    }
}
