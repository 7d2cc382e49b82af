/*
 * Handles the recipient lookup on the transfer screen. On success the is_exist flag decides: N
 * shows a not-found message naming the app, and any other value opens the success dialog with the
 * returned first and last name. Failures are logged and shown against the submit button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.Logger;

import org.json.JSONObject;

class TransferUserLookupCallback implements ResponseCallback {

    final TransferMoneyActivity activity;

    TransferUserLookupCallback(TransferMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.hideProgress();
    }

    @Override
    public void onSuccess(int code , final JSONObject responseJsonObject) {
        activity.hideProgress();
        String isExist = responseJsonObject.optString("is_exist");
        // The comparison ignores case, so n also counts as not found, and optString yields empty
        // text when a key is absent, which leads to the dialog with empty names.
        if (isExist.equalsIgnoreCase("N")) {
            activity.messageHelper.showMessage(activity.binding.getRoot(), activity.getString(StringIds.user_not_found) + " " + activity.getString(StringIds.app_name));
        } else {
            String firstName = responseJsonObject.optString("first_name");
            String lastName = responseJsonObject.optString("last_name");
            activity.showSuccessDialog(firstName, lastName);
        }
    }

    @Override
    public void onFailure(int code , final String errorMessage) {
        activity.hideProgress();
        Logger.error("onError : " + errorMessage);
        activity.messageHelper.showMessage(activity.binding.submitButton, errorMessage);
    }
}
