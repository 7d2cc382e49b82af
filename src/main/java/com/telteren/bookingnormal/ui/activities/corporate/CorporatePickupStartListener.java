/*
 * Callback for the request that starts the pickup. onFinished shows progress, and both outcomes
 * hide it. A success stores trip status 24 in preferences and refreshes the activity's start
 * button. A failure shows the server's message in the activity's root view.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class CorporatePickupStartListener implements ResponseCallback {

    private final CorporateTripPickupActivity activity;

    CorporatePickupStartListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override public void onFinished() {
        activity.showProgress();
    }

    @Override public void onSuccess(int requestId, JSONObject response) {
        activity.hideProgress();
        // The status is saved before updateStartButton so that code sees the new value.
        activity.preferences.setTripStatus(24);
        activity.updateStartButton();
    }

    @Override public void onFailure(int errorCode, String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
