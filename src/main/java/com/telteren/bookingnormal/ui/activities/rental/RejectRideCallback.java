/*
 * Handles the server's reply when a driver rejects a rental ride request in
 * RentalNewRequestActivity. Success stops the countdown, clears the stored timer start and
 * active-request flag, and returns to MainActivity with the floating widget turned off. Failure
 * shows the ride-cancelled dialog when the error matches that backend message, and a plain message
 * otherwise.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import app.StringIds;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RejectRideCallback implements ResponseCallback {

    final RentalNewRequestActivity activity;

    RejectRideCallback(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {

        activity.hideProgress();
        // Cancelling here keeps the timer's onFinish from calling declineRequest after the request
        // has already been closed.
        activity.countDownTimer.cancel();

        activity.preferences.setTimerStart(0L);
        activity.preferences.setRequestActive(false);
        activity.finish();
        MainActivity.launch(activity);
        activity.preferences.setFloatingWidgetAllowed(false);
    }

    @Override
    public void onFailure(int statusCode, String error) {

        activity.hideProgress();

        if (error.equalsIgnoreCase(activity.getString(StringIds.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(error);
            }
            return;
        }
        activity.messageHelper.showMessage(activity.binding.getRoot(), error);
    }
}
