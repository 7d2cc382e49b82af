/*
 * Callback for the request that completes pick-up. onFinished shows progress, and both outcomes
 * hide it. A success records in preferences that the trip has started, clears the activity's
 * showFloatingWidget flag, opens the drop-off screen and finishes the pickup screen. A failure
 * shows the server's message in the activity's root view.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class CorporatePickupCompleteListener implements ResponseCallback {

    private final CorporateTripPickupActivity activity;

    CorporatePickupCompleteListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override public void onFinished() {
        activity.showProgress();
    }

    @Override public void onSuccess(int requestId, JSONObject response) {
        activity.hideProgress();
        activity.preferences.setTripStarted(true);
        // This is cleared before this activity finishes, so showFloatingWidget no longer reads as true here.
        activity.showFloatingWidget = false;
        CorporateDropOffActivity.start(activity);
        activity.finish();
    }

    @Override public void onFailure(int errorCode, String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
