/*
 * Response handler for a pickup-screen request. On success it saves trip status 20 and refreshes
 * the start button. On failure it hides progress and shows the returned message.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class PickupRetryCallback implements ResponseCallback {
    final OutStationTripPickupActivity activity;

    PickupRetryCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideProgress();
        // The status is saved before updateStartButton is called.
        activity.preferences.setTripStatus(20);
        activity.updateStartButton();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
