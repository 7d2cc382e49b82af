/*
 * Response handler for a toll request on the drop-off screen. It hides progress, then shows a
 * fixed toll success string or the server's failure message on the root layout.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import org.json.JSONObject;

import app.base.R;
import com.telteren.core.network.callback.ResponseCallback;

class TollCallback implements ResponseCallback {
    final OutStationDropOffActivity activity;

    TollCallback(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // Shows progress, which both result methods hide before showing their message.
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootLayout, activity.getString(R.string.toll_success_message));
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootLayout, message);
    }
}
