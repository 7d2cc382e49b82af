/*
 * Handles the response to the logout request for MainActivity. On success it hides progress,
 * clears the stored preferences and stops PingService. It then opens the login class that
 * ApiRequest holds and finishes the activity. On failure it shows the server message over the root
 * view and hides progress.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.Intent;

import taxi.driver.app.R;

import org.json.JSONObject;

import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ResponseCallback;

class LogoutCallback implements ResponseCallback {

    final MainActivity activity;

    LogoutCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgress();
        activity.preferences.clear();
        activity.stopPingService();

        Intent intent = new Intent(activity, ApiRequest.loginActivityClass);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFailure(int responseCode, String message) {
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
        activity.hideProgress();
    }

    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(R.string.logging_out));
    }
}
