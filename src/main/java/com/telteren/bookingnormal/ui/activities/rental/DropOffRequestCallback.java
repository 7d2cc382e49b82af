/*
 * Handles the server's reply to a drop-off request for a RentalDropOffActivity: success finishes
 * the trip and opens payment, failure shows the server's message on the screen's root view.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffRequestCallback implements ResponseCallback {
    final RentalDropOffActivity activity;

    DropOffRequestCallback(RentalDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject obj) {
        activity.hideProgress();
        try {
            // Exceptions from finishing the trip are printed and not rethrown out of this
            // callback.
            activity.finishTripAndOpenPayment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), msg);
    }
}
