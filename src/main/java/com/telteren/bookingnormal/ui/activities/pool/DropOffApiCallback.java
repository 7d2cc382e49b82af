/*
 * Routes the outcome of a network request back to PoolDropOffActivity. The progress indicator is
 * shown in onFinished and hidden on either outcome. A success passes the JSON text to
 * completeRide, and a failure shows the server message on the root layout.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffApiCallback implements ResponseCallback {
    final PoolDropOffActivity activity;

    DropOffApiCallback(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject json) {
        activity.hideProgress();
        activity.completeRide(json.toString());
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootLayout, msg);
    }
}
