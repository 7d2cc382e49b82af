/*
 * Handles the server reply to a cancel request from the new-request screen. Success stops the
 * activity's countdown, resets stored ride state and opens the accepted ride. Failure shows a
 * cancellation dialog when the activity can still show one.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CancelRequestCallback implements ResponseCallback {

    final NewRequestActivity activity;

    CancelRequestCallback(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int t_id, JSONObject response) {

        activity.hideProgress();
        try {
            // Stop May be running alarm timer
            activity.countDownTimer.cancel();
            // Ride id 0, an inactive request and trip status 3 are written before
            // openAcceptedRide, whose JSONException is printed and ignored.
            activity.preferences.setRideId(0);
            activity.preferences.setRequestActive(false);
            activity.preferences.setTripStatus(3);
            activity.openAcceptedRide(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String message) {

        activity.hideProgress();

        // Both branches act alike: a live activity shows the message in a dialog, while a
        // finishing one only clears the ride id and the active flag.
        if (message.equalsIgnoreCase(activity.getString(StringIds.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(message);
            } else {
                activity.preferences.setRideId(0);
                activity.preferences.setRequestActive(false);
            }
        } else if (!activity.isFinishing()) {
            activity.showRideCancelledDialog(message);
        } else {
            activity.preferences.setRideId(0);
            activity.preferences.setRequestActive(false);
        }
    }
}
