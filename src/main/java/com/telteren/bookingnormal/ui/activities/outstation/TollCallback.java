package com.telteren.bookingnormal.ui.activities.outstation;

import org.json.JSONObject;

import app.base.R;
import com.telteren.core.network.callback.ResponseCallback;

/**
 * Reports the outcome of adding a toll. A success message is shown on success, and the server
 * message on failure.
 */
class TollCallback implements ResponseCallback {
    final OutStationDropOffActivity activity;

    TollCallback(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showLoading();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideLoading();
        activity.messageHelper.showSuccess(activity.binding.parentLayout, activity.getString(R.string.toll_success_message));
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideLoading();
        activity.messageHelper.showMessage(activity.binding.parentLayout, message);
    }
}
