/*
 * Handles the OTP verification response and chooses where the user goes next. In set-new-password
 * mode it opens the new-password screen and finishes without saving anything. Otherwise it shows
 * the subscription dialog when none is assigned, or opens the main screen (unless only editing the
 * phone) and finishes with RESULT_OK. In both of those branches it then persists the session, the
 * User, Vehicle and Token JSON, the logged-in flag, the driver and company ids, and phone_verified
 * "Y".
 */
package com.dalrira.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class OtpVerificationResponseListener implements ResponseCallback {

    final OtpVerificationActivity activity;

    OtpVerificationResponseListener(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject jsonObject) {
        activity.hideProgress();
        LoginRegisterAPIModel loginRegisterAPIModel = new GsonBuilder()
                .create()
                .fromJson(jsonObject.toString(), LoginRegisterAPIModel.class);
        // Password-reset flow: the parsed model goes unused and no session data is written to
        // preferences.
        if (activity.isForSetNewPassword) {
            SetNewPasswordActivity.start(activity);
            activity.finish();
        } else {
            // A subscription-assign value of "N" keeps this activity open behind the dialog, yet
            // the session below is still saved.
            if ("N".equalsIgnoreCase(loginRegisterAPIModel.getSubscriptionAssign())) {
                activity.showSubscriptionDialog();
            } else {
                // When only the phone number is being edited, the main screen is skipped and just
                // the result with the verified flag goes back to the caller.
                if (!activity.isForEditPhone) {
                    MainActivity.launch(activity);
                }
                Intent mIntent = new Intent();
                mIntent.putExtra("mobileNumber", activity.mobileNumber);
                mIntent.putExtra("isPhoneVerified", true);
                activity.setResult(Activity.RESULT_OK, mIntent);
                activity.finish();
            }
            // Runs after finish() has been requested. finish only schedules teardown, so the
            // activity's fields and preferences are still usable here.
            activity.saveUserSession(loginRegisterAPIModel);
            // optJSONObject returns null when a key is missing or not an object, so these save
            // calls can receive null.
            activity.preferences.saveUser(jsonObject.optJSONObject("User"));
            activity.preferences.saveVehicle(jsonObject.optJSONObject("Vehicle"));
            activity.preferences.saveToken(jsonObject.optJSONObject("Token"));
            activity.preferences.setLoggedIn(true);
            activity.preferences.putString("firebase_driver_id", loginRegisterAPIModel.getUser().getId());
            // Company is optional. When it is absent, any company_id stored earlier remains.
            if (loginRegisterAPIModel.getUser().getCompany() != null)
                activity.preferences.putString("company_id", loginRegisterAPIModel.getUser().getCompany().getId());
            activity.preferences.putString("phone_verified", "Y");
        }
    }

    @Override
    public void onFailure(int code, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
