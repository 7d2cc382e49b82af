/*
 * Network callback for the drop-off SOS request. Success hides progress and shows the fixed
 * sos_message string. Failure hides progress and shows the returned text. onFinished is empty
 * here, whereas the other drop-off callbacks call showProgress there.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import org.json.JSONObject;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

class DropOffSosCallback implements ResponseCallback {
    final DropOffActivity activity;

    DropOffSosCallback(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgress();
        // Both message paths are wrapped, so an exception while showing the message is printed and
        // nothing else happens.
        try {
            String message = activity.getString(StringIds.sos_message);
            activity.messageHelper.showMessage(activity.binding.headerLayout, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        activity.hideProgress();
        try {
            activity.messageHelper.showMessage(activity.binding.headerLayout, s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinished() {

    }
}
