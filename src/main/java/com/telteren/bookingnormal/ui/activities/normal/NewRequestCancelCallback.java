/*
 * Handles the server reply to cancelling a ride request. Success stops the countdown, clears the
 * stored timer start and active-request flag, and returns to the main screen. Failure shows a
 * cancellation dialog while the activity is still running.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import app.StringIds;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class NewRequestCancelCallback implements ResponseCallback {
    final NewRequestActivity activity;

    NewRequestCancelCallback(final NewRequestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFinished() {
        activity.hideProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgress();
        activity.countDownTimer.cancel();
        activity.preferences.setTimerStart(0L);
        activity.preferences.setRequestActive(false);
        activity.finish();
        MainActivity.launch(activity);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        if (message.equalsIgnoreCase(activity.getString(StringIds.ride_cancel_message_backend))) {
            // A finishing activity should not show a dialog, so in that case the stored timer
            // start and active-request flag are reset directly instead.
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(message);
            } else {
                activity.preferences.setTimerStart(0L);
                activity.preferences.setRequestActive(false);
            }
        } else {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(message);
            } else {
                activity.preferences.setTimerStart(0L);
                activity.preferences.setRequestActive(false);
            }
        }
    }
}
