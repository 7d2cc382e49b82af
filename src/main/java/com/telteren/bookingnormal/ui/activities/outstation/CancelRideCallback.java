/*
 * Response handler for the cancel-trip request from the new-request screen. On success it stops
 * the countdown, clears the stored timer start and accepted flag, closes this screen, opens the
 * main screen and clears the booking flag. On failure it shows either a ride-cancelled dialog or a
 * plain message.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import app.StringIds;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class CancelRideCallback implements ResponseCallback {
    final OutStationNewRequestActivity activity;

    CancelRideCallback(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject data) {
        activity.hideProgress();
        activity.countDownTimer.cancel();
        activity.preferences.setTimerStart(0L);
        activity.preferences.setRideAccepted(false);
        activity.finish();
        MainActivity.launch(activity);
        activity.preferences.setBookingRide(false);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        // A failure whose text matches the backend's ride-cancelled string, ignoring case, gets a
        // dialog instead of the message helper. The isFinishing check keeps that dialog off a
        // screen that is already closing.
        if (message.equalsIgnoreCase(activity.getString(StringIds.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(message);
            }
        } else {
            activity.messageHelper.showMessage(activity.binding.getRoot(), message);
        }
    }
}
