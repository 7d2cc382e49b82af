/*
 * Returns a network response to PoolTripPickupActivity. The progress indicator appears in
 * onFinished and is hidden on either outcome. Success passes the JSON text to onDriverArrived, and
 * failure shows the server message on the root view.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class TripPickupLoadCallback implements ResponseCallback {
    final PoolTripPickupActivity activity;

    TripPickupLoadCallback(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject json) {
        activity.hideProgress();
        activity.onDriverArrived(json.toString());
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), msg);
    }
}
