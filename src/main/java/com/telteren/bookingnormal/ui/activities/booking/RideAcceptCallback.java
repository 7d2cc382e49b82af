/*
 * Handles the accept-trip response for BroadcastTripActivity. On success it confirms, reloads the
 * broadcast list from the first page and opens the upcoming trips screen; on failure it shows the
 * server message.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import org.json.JSONObject;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

class RideAcceptCallback implements ResponseCallback {
    final BroadcastTripActivity activity;

    RideAcceptCallback(BroadcastTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.getString(StringIds.request_accepted));

        activity.offset = 0;
        // The pending timed reload is cancelled first, so it does not repeat this load soon after.
        activity.handler.removeCallbacks(activity.reloadRunnable);
        activity.loadBroadcastTrips();
        BookingUpcomingTripActivity.launch(activity);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(message);
    }
}
