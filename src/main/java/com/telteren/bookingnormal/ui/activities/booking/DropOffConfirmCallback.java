/*
 * Response handler for a drop-off request. onFinished shows progress; success hides it and calls
 * finishTripAndOpenPayment, and failure hides it and shows the server message on the container.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffConfirmCallback implements ResponseCallback {
    final BookingDropOffActivity activity;

    DropOffConfirmCallback(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgress();
        // Any exception from finishTripAndOpenPayment is printed and is not shown to the user.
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
