/*
 * Handles the reply to a drop-off request from CorporateDropOffActivity. On success it hides
 * progress and calls finishTrip, printing any exception. On failure it hides progress and shows
 * the message on the root view. onFinished shows progress.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffRequestCallback implements ResponseCallback {

    final CorporateDropOffActivity activity;

    DropOffRequestCallback(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        activity.hideProgress();
        try {
            activity.finishTrip();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootView, message);
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

}
