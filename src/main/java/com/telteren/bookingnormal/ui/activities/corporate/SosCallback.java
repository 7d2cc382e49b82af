/*
 * Feeds the SOS outcome back to CorporateDropOffActivity through its messageHelper on the root
 * view. Progress is hidden first in both cases. Success shows the sos_message string, and failure
 * shows the text passed in.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import org.json.JSONObject;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

/**
 * Reacts to the SOS request reply; success and failure show a message, finish is ignored.
 */
class SosCallback implements ResponseCallback {

    final CorporateDropOffActivity activity;

    SosCallback(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        activity.hideProgress();
        try {
            // Any exception while showing the message is printed and swallowed, so it never
            // reaches the caller.
            activity.messageHelper.showMessage(activity.binding.rootView, activity.getString(StringIds.sos_message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        activity.hideProgress();
        try {
            activity.messageHelper.showMessage(activity.binding.rootView, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinished() {
    }

}
