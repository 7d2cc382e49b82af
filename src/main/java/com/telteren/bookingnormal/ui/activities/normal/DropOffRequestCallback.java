/*
 * Network callback for a drop-off request. On success it hides progress and moves to payment
 * through the activity. On failure it hides progress and shows the returned message at the header
 * layout.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffRequestCallback implements ResponseCallback {
    final DropOffActivity activity;

    DropOffRequestCallback(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgress();
        // An exception while opening payment is only printed, so the drop-off screen stays open.
        try {
            activity.openPaymentAndFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
