/*
 * Delivers a network response to PoolTripPickupActivity. Progress is shown in onFinished and
 * hidden on success or failure. Success hands the JSON text to startRide, and failure shows the
 * message on the binding's root view.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class TripPickupSaveCallback implements ResponseCallback {
    final PoolTripPickupActivity activity;

    TripPickupSaveCallback(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject json) {
        activity.hideProgress();
        activity.startRide(json.toString());
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), msg);
    }
}
