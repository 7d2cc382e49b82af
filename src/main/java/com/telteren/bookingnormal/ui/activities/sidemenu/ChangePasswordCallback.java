/*
 * Handles the change-password request for ChangePasswordActivity. onFinished shows the activity's
 * progress indicator. Success hides it and opens the logout dialog. Failure hides it, logs the
 * error and shows the server's message over the screen's root view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.Logger;

import org.json.JSONObject;

class ChangePasswordCallback implements ResponseCallback {
    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {

        activity.hideProgress();
        // Any exception thrown while showing the dialog is printed and swallowed, so it does not
        // escape the network callback.
        try {
            activity.showLogoutDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.hideProgress();
        Logger.log("onError : " + errorMessage);
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
