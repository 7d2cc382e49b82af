/*
 * Reports the result of submitting a toll on the drop-off screen. Success shows the toll success
 * message and failure shows the server's error text, both attached to the screen's root view, with
 * the progress indicator hidden in each case.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TollPaymentCallback implements ResponseCallback {
    final RentalDropOffActivity activity;

    TollPaymentCallback(RentalDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        activity.messageHelper.showMessage(
                activity.binding.getRoot(),
                activity.getString(StringIds.toll_success_message)
        );
    }

    @Override
    public void onFailure(int statusCode, String error) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), error);
    }
}
