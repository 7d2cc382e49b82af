/*
 * Handles the reply to a request made from the password login screen. On success it opens OTP
 * verification in new-password mode with the screen's dial code and number, then closes login. On
 * failure it logs the message and shows it. Progress is shown in onFinished and hidden in both
 * outcomes.
 */
package com.dalrira.driver.ui.activity;

import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.Logger;

import org.json.JSONObject;

class LoginOtpCallback implements ResponseCallback {
    final LoginPhoneWithPasswordActivity activity;

    LoginOtpCallback(final LoginPhoneWithPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(final int requestCode, final JSONObject response) {
        activity.hideProgress();
        // Any exception while opening the next screen is only printed, and the login screen stays
        // open.
        try {
            OtpVerificationActivity.startForNewPassword(activity, true, activity.dialCode, activity.mobileNumber);
            activity.finish();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(final int requestCode, final String message) {
        activity.hideProgress();
        Logger.log("onError : " + message);
        activity.messageHelper.showMessage(activity.binding.rootLayout, message);
    }
}
