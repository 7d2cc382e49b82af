/*
 * Takes the response of a new-request API call. Success stops the countdown, clears the saved
 * timer start and ride-accepted flag, closes the screen, opens MainActivity and marks the driver
 * offline. Failure shows a cancelled dialog when the error equals the backend cancel message
 * (ignoring case), otherwise a message on the root view.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import app.common.res.string;

class NewRequestApiCallback implements ResponseCallback {
    final CorporateNewRequestActivity activity;

    NewRequestApiCallback(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int responseId, JSONObject data) {
        activity.hideProgress();
        activity.timer.cancel();
        activity.preferences.setTimerStart(0);
        activity.preferences.setRideAccepted(false);
        activity.finish();
        MainActivity.launch(activity);
        activity.preferences.setOnline(false);
    }

    @Override
    public void onFailure(int responseId, String error) {
        activity.hideProgress();
        if (error.equalsIgnoreCase(activity.getString(string.ride_cancel_message_backend))) {
            // No dialog is shown while the activity is finishing, since its window is going away.
            if (!activity.isFinishing()) {
                activity.showCancelledDialog(error);
            }
        } else {
            activity.messageHelper.showMessage(activity.binding.getRoot(), error);
        }
    }
}
