/*
 * Handles the drop-off request's response. Progress goes up in onFinished and comes down in both
 * outcomes; success moves on through finishTripAndOpenPayment, and failure displays the message on
 * the container.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffRequestCallback implements ResponseCallback {
    final BookingDropOffActivity activity;

    DropOffRequestCallback(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgress();
        // Exceptions thrown by finishTripAndOpenPayment are caught and printed here, so they do
        // not reach the caller of the network callback.
        try {
            activity.finishTripAndOpenPayment();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.container, message);
    }
}
