/*
 * Network callback for the drop-off toll request. Success hides progress and shows the fixed
 * toll_success_message. Failure hides progress and shows the text returned by the request layer.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import org.json.JSONObject;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

class DropOffTollCallback implements ResponseCallback {
    final DropOffActivity activity;

    DropOffTollCallback(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgress();
        // The response body is not read; only the fact that the request succeeded decides the
        // message.
        activity.messageHelper.showMessage(activity.binding.headerLayout, activity.getString(StringIds.toll_success_message));
    }

    @Override
    public void onFailure(int i, String s) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.headerLayout, s);
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }
}
