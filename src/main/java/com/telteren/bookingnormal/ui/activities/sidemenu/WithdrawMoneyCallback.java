/*
 * Turns the answer of the withdraw request into screen changes: progress is hidden in both cases,
 * then success opens the activity's success dialog and failure shows the server's message. The
 * response body is not read on success.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of driver/withdrawfromwallet: on success the "request sent" dialog is shown, whose
 * button closes the screen with RESULT_OK so the wallet reloads.
 */
class WithdrawMoneyCallback implements ResponseCallback {
    final WithdrawMoneyActivity activity;

    WithdrawMoneyCallback(WithdrawMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        activity.showSuccessDialog();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        // The message is anchored to the submit button, the view the driver has just used.
        activity.messageHelper.showMessage(activity.binding.submitButton, message);
    }
}
