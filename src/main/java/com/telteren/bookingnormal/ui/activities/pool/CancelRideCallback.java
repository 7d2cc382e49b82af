/*
 * Response handler for the pool ride cancel call. Progress is shown from onFinished and hidden on
 * either outcome. Success clears the pending request. A failure that matches the backend's
 * ride-cancelled text opens a dialog instead of a plain message.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class CancelRideCallback implements ResponseCallback {
    final PoolNewRequestActivity activity;

    CancelRideCallback(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgress();
        activity.cancelPendingRequest();
    }

    @Override
    public void onFailure(int i, String jsonErrorObject) {
        activity.hideProgress();
        // The comparison ignores case. The dialog is skipped while the activity is finishing, so
        // no window opens on a closing screen.
        if (jsonErrorObject.equalsIgnoreCase(activity.getString(StringIds.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(jsonErrorObject);
            }
        } else {
            activity.messageHelper.showMessage(activity.binding.getRoot(), jsonErrorObject);
        }
    }
}
