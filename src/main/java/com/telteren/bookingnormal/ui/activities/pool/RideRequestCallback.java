/*
 * Response handler for the pool ride request call. On success the raw JSON text goes to
 * handleAccepted. On failure, the backend's ride-cancelled message, compared ignoring case, opens
 * the cancelled dialog unless the activity is finishing. Any other failure text is shown as a
 * message.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RideRequestCallback implements ResponseCallback {
    final PoolNewRequestActivity activity;

    RideRequestCallback(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.hideProgress();
        activity.handleAccepted(jsonObject.toString());
    }

    @Override
    public void onFailure(int i, String jsonErrorObject) {
        activity.hideProgress();
        if (jsonErrorObject.equalsIgnoreCase(activity.getString(StringIds.ride_cancel_message_backend))) {
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(jsonErrorObject);
            }
        } else {
            activity.messageHelper.showMessage(activity.binding.getRoot(), jsonErrorObject);
        }
    }
}
