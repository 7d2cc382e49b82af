/*
 * Response handler for the ride request sent from the new-request screen. On success it stops the
 * countdown, clears the stored timer start and accepted flag, sets trip status 21 and passes the
 * response to openTripPickup. On failure, text matching the backend's ride-cancelled string gets a
 * dialog and anything else a message.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RideRequestCallback implements ResponseCallback {
    final OutStationNewRequestActivity activity;

    RideRequestCallback(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject data) {
        activity.hideProgress();
        try {
            activity.countDownTimer.cancel();
            activity.preferences.setTimerStart(0L);
            activity.preferences.setRideAccepted(false);
            activity.preferences.setTripStatus(21);
            // openTripPickup can throw JSONException, which is only printed; by then the countdown
            // is already cancelled and the preferences already written.
            activity.openTripPickup(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        if (message.equalsIgnoreCase(activity.getString(StringIds.ride_cancel_message_backend))) {
            // The dialog is skipped while the activity is finishing, so a late failure is not
            // shown on a closing screen.
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(message);
            }
        } else {
            activity.messageHelper.showMessage(activity.binding.getRoot(), message);
        }
    }
}
