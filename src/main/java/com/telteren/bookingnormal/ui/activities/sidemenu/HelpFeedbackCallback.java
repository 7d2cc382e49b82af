package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.widget.Toast;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of user/submitissue: tells the driver the issue was sent (the server's message) and
 * closes the help screen.
 */
class HelpFeedbackCallback implements ResponseCallback {
    final HelpActivity activity;

    HelpFeedbackCallback(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
