/*
 * Response handler for a pickup-screen request. Success hides progress and reports the current
 * ride id to onTripCancelled; failure hides progress and shows the server message.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class PickupRideCompleteCallback implements ResponseCallback {
    final PoolTripPickupActivity activity;

   PickupRideCompleteCallback(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int responseCode, JSONObject result) {
        activity.hideProgress();
        // Dereferences ride, so the ride must have been loaded by this point.
        activity.onTripCancelled(activity.ride.getId());
    }

    @Override
    public void onFailure(int errorCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
