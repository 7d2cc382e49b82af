/*
 * Handles the resend-OTP response. onFinished shows progress and both outcomes hide it. Success
 * shows the "OTP sent" message, restarts the countdown and replaces the resend link with the timer
 * text. Failure shows the server's message instead.
 */
package com.dalrira.driver.ui.activity;

import android.view.View;

import com.dalrira.driver.R;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class OtpResendResponseListener implements ResponseCallback {

    final OtpVerificationActivity activity;

    OtpResendResponseListener(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject jsonObject) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), activity.getString(R.string.otp_sent));
        activity.startTimer();
        // The timer text is shown and resend hidden while counting down.
        // ResendCountDownTimer.onFinish reverses this swap.
        activity.binding.tvTimer.setVisibility(View.VISIBLE);
        activity.binding.tvResend.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(int code, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
