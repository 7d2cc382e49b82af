/*
 * Handles the reply to sending an OTP from the phone login screen. A success opens OTP
 * verification for the number and country code captured when the request was made; a failure shows
 * the server message on the root layout.
 */
package com.dalrira.driver.ui.activity;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class LoginOtpSendCallback implements ResponseCallback {
    final LoginWithPhone    phone;
    final String  phoneNumber;
    final String  countryCode;

    /**
     * The number and code are fixed here, so later edits on the screen don't change which number
     * gets verified.
     */
    LoginOtpSendCallback(final LoginWithPhone phone, final String phoneNumber, final String countryCode) {
        this.phone = phone;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    @Override
    public void onFinished() {
        phone.showProgress();
    }

    @Override
    public void onSuccess(final int requestCode, final JSONObject response) {
        phone.hideProgress();
        OtpVerificationActivity.start(phone, phoneNumber, countryCode);
    }

    @Override
    public void onFailure(final int requestCode, final String message) {
        phone.hideProgress();
        phone.messageHelper.showMessage(phone.binding.rootLayout, message);
    }
}
