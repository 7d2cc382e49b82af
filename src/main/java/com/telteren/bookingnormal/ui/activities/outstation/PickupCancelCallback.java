package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Cancels the pending pickup and returns to the main screen.
 */
class PickupCancelCallback implements ResponseCallback {
    final OutStationTripPickupActivity activity;

    PickupCancelCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showLoading();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideLoading();
        try {
            // The request time is cleared before MainActivity starts. The ride is marked inactive
            // before this activity finishes.
            activity.session.setRequestTime(0L);
            MainActivity.launch(activity);
            activity.session.setRideActive(false);
            activity.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideLoading();
        activity.messageHelper.showMessage(activity.binding.parentLayout, message);
    }
}
