/*
 * Response handler for cancelling a ride from the pickup screen. On success it clears the timer,
 * opens the main screen, marks the ride inactive and finishes. On failure it hides progress and
 * shows the message on the binding's root view.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class PickupCancelCallback implements ResponseCallback {
    final OutStationTripPickupActivity activity;

    PickupCancelCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // Progress is shown here and hidden in each result method.
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideProgress();
        try {
            // These steps run in order inside one try, so an exception partway through skips the
            // rest, possibly leaving the activity open; it is only printed.
            activity.preferences.setTimerStart(0L);
            MainActivity.launch(activity);
            activity.preferences.setRideActive(false);
            activity.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
