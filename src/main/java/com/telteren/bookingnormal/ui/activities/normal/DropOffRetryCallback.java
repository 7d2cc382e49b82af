/*
 * Network callback with the same handling as DropOffRequestCallback. Success hides progress and
 * opens payment. Failure hides progress and shows the returned text at the header layout.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffRetryCallback implements ResponseCallback {
    final DropOffActivity activity;

    DropOffRetryCallback(DropOffActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgress();
        try {
            activity.openPaymentAndFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        activity.hideProgress();
        // The failure text s is shown exactly as the request layer passed it.
        activity.messageHelper.showMessage(activity.binding.headerLayout, s);
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }
}
