/*
 * Handles the phone-login response and decides which screen comes next. It first stores the
 * referral flag and the company id in preferences. If no vehicle is assigned, it shows the
 * vehicle-assignment dialog. Otherwise it saves the token session and routes by authentication
 * type to password entry, to OTP in set-new-password mode, or to plain OTP login, recording the
 * login type. The country code and number captured at construction are passed to the next screen.
 * Failures hide progress and show the server message on the root layout.
 */
package com.dalrira.driver.ui.activity;

import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.google.gson.GsonBuilder;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class LoginWithPhoneResponseHandler implements ResponseCallback {

    final LoginWithPhone loginActivity;
    final String countryCode, phoneNumber;

    LoginWithPhoneResponseHandler(LoginWithPhone loginActivity, String countryCode, String phoneNumber) {
        this.loginActivity = loginActivity;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onFinished() {
        loginActivity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject jsonObject) {
        loginActivity.hideProgress();
        // Written only when the key is present, so a response without it keeps any value stored
        // earlier.
        if (jsonObject.has("is_referral_enabled")) {
            loginActivity.preferences.putString("is_refer_a_friend_enable", jsonObject.optString("is_referral_enabled"));
        }
        LoginRegisterAPIModel loginRegisterAPIModel;
        loginRegisterAPIModel = new GsonBuilder()
                .create()
                .fromJson(jsonObject.toString(), LoginRegisterAPIModel.class);
        // Company is optional. When it is absent, any company_id stored earlier stays in
        // preferences.
        if (loginRegisterAPIModel.getUser().getCompany() != null)
            loginActivity.preferences.putString("company_id", loginRegisterAPIModel.getUser().getCompany().getId());
        // A vehicle-assign value of "N" (any case) stops the login here: no token session is
        // saved, and the dialog receives the user id.
        if ("N".equalsIgnoreCase(loginRegisterAPIModel.getVehicleAssign())) {
            loginActivity.showVehicleAssignDialog(loginRegisterAPIModel.getUser().getId());
        } else {
            loginActivity.saveTokenSession(loginRegisterAPIModel);
            // Routing example: type "P" with is_password "Y" opens password entry. Type "P" with
            // any other is_password value opens OTP in new-password mode; both store login_type
            // "P". Any other type, including a missing key (optString gives ""), opens plain OTP
            // and stores "O".
            if ("P".equalsIgnoreCase(jsonObject.optString("authentication_type"))) {
                if ("Y".equalsIgnoreCase(jsonObject.optString("is_password"))) {
                    LoginPhoneWithPasswordActivity.start(loginActivity, countryCode, phoneNumber, loginActivity.flagResourceId);
                    loginActivity.preferences.putString("login_type", "P");
                } else {
                    OtpVerificationActivity.startForNewPassword(loginActivity, true, countryCode, phoneNumber);
                    loginActivity.preferences.putString("login_type", "P");
                }
            } else {
                OtpVerificationActivity.start(loginActivity, countryCode, phoneNumber);
                loginActivity.preferences.putString("login_type", "O");
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        loginActivity.hideProgress();
        loginActivity.messageHelper.showMessage(loginActivity.binding.rootLayout, message);
    }
}
