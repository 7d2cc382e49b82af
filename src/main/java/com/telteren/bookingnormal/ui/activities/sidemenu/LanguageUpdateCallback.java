package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of driver/editprofile for a new app language: once the server has it, the chosen
 * language id is stored (language_id, which the login requests send) and the screen is built
 * again in it.
 */
class LanguageUpdateCallback implements ResponseCallback {
    final SettingsActivity activity;
    final String code;

    LanguageUpdateCallback(SettingsActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        activity.preferences.putString("language_id", code);
        activity.recreate();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
