/*
 * Handles the server's reply when a driver accepts a rental ride request in
 * RentalNewRequestActivity. Success stops the request countdown, clears the stored timer start and
 * active-request flag, stores trip status 17 and hands the response to the activity. Failure shows
 * the ride-cancelled dialog when the error matches that backend message, and a plain message
 * otherwise.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AcceptRideCallback implements ResponseCallback {

    final RentalNewRequestActivity activity;

    AcceptRideCallback(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {

        activity.hideProgress();

        try {

            // The countdown is cancelled first so that its onFinish cannot decline a request that
            // has just been accepted.
            activity.countDownTimer.cancel();
            activity.preferences.setTimerStart(0L);
            activity.preferences.setRequestActive(false);
            activity.preferences.setTripStatus(17);
            activity.handleAcceptedRide(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
