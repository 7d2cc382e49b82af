/*
 * Callback for a toll request sent from the drop-off screen. onFinished shows progress, and both
 * outcomes hide it. A success shows the fixed toll success text and a failure shows the server's
 * message, each in the activity's root layout.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class CorporateDropOffTollListener implements ResponseCallback {

    private final CorporateDropOffActivity activity;

    CorporateDropOffTollListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override public void onFinished() {
        activity.showProgress();
    }

    @Override public void onSuccess(int requestId, JSONObject response) {
        activity.hideProgress();
        // The response body is not read, so the message is the same for any successful reply.
        activity.messageHelper.showMessage(activity.binding.rootLayout,
                activity.getString(StringIds.toll_success_message));
    }

    @Override public void onFailure(int errorCode, String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootLayout, errorMessage);
    }
}
