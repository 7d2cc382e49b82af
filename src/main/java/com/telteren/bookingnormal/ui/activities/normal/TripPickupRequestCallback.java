/*
 * Response handler on the pickup screen. On success it clears the saved timer start and returns to
 * the main screen, and on failure it shows the server message. onFinished shows the progress
 * indicator.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TripPickupRequestCallback implements ResponseCallback {

    final TripPickupActivity activity;

    TripPickupRequestCallback(TripPickupActivity activity) {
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

            // The timer start is reset to 0 before the main screen opens. An exception in these
            // steps is only logged, and the pickup screen stays open.
            activity.preferences.setTimerStart(0L);
            MainActivity.launch(activity);
            activity.finish();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, String message) {

        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);

    }
}
