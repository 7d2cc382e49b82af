/*
 * Handles the logout request sent from ChangePasswordActivity. onFinished shows a logging-out
 * progress message. Success tears down local state and replaces the screen with the login activity
 * class held by ApiRequest. Failure shows the server's message and hides progress.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Intent;

import app.StringIds;

import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class LogoutCallback implements ResponseCallback {
    final ChangePasswordActivity activity;

    LogoutCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(StringIds.logging_out));
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        // Preferences are cleared and the ping service stopped before the login screen starts, so
        // that screen sees none of the earlier stored values.
        activity.preferences.clear();
        activity.stopPingService();
        final Intent intent = new Intent(activity, ApiRequest.loginActivityClass);
        activity.startActivity(intent);
        // Finishing removes ChangePasswordActivity so it is not left behind the login screen.
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
        activity.hideProgress();
    }
}
