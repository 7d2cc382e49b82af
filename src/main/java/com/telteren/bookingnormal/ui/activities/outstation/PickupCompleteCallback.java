/*
 * Response handler for completing the pickup step. On success it marks the trip as started, moves
 * to the drop-off screen and closes the pickup screen. On failure it shows the server's message.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class PickupCompleteCallback implements ResponseCallback {
    final OutStationTripPickupActivity activity;

    PickupCompleteCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideProgress();
        // The trip-started flag is saved before the drop-off screen is launched.
        activity.preferences.setTripStarted(true);
        // The floating widget flag is turned off before finish().
        activity.showFloatingWidget = false;
        OutStationDropOffActivity.launch(activity);
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
