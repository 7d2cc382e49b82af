/*
 * Takes a ride API response on the new-request screen. Success stops the countdown, resets the
 * stored timer start and ride-accepted flag, sets trip status 25 and passes the data to
 * handleRideResponse. Failure shows the cancelled dialog for the backend cancel message, otherwise
 * a message on the root view.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.res.string;

class NewRequestRideCallback implements ResponseCallback {
    final CorporateNewRequestActivity activity;

    NewRequestRideCallback(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int responseId, JSONObject data) {
        activity.hideProgress();
        // The preference updates run before handleRideResponse, so a JSONException from it is only
        // logged and they stay in place.
        try {
            activity.timer.cancel();
            activity.preferences.setTimerStart(0);
            activity.preferences.setRideAccepted(false);
            activity.preferences.setTripStatus(25);
            this.activity.handleRideResponse(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int responseId, String error) {
        activity.hideProgress();
        if (error.equalsIgnoreCase(activity.getString(string.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showCancelledDialog(error);
            }
        } else {
            activity.messageHelper.showMessage(activity.binding.getRoot(), error);
        }
    }
}
