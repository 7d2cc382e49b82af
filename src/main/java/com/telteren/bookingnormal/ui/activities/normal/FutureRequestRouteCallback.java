/*
 * Response handler on the future request screen. On success it stops the request countdown and
 * opens the upcoming trip from the response. On failure it shows a ride-cancelled dialog for the
 * known cancelled message, and otherwise shows the server message in the layout.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.StringIds;

class FutureRequestRouteCallback implements ResponseCallback {

    final FutureNewRequestActivity activity;

    FutureRequestRouteCallback(FutureNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {

        activity.showProgress();

    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {

        activity.hideProgress();

        try {
            // The countdown is stopped before the trip opens, so its finish handler cannot fire
            // afterwards.
            activity.countDownTimer.cancel();
            activity.openUpcomingTrip(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, String message) {

        activity.hideProgress();

        if (message.equalsIgnoreCase(activity.getString(StringIds.ride_cancel_message_backend))) {

            if(!activity.isFinishing()){
                activity.showRideCancelledDialog(message);
            }

        } else {
            activity.messageHelper.showMessage(activity.binding.getRoot(), message);
        }

    }
}
