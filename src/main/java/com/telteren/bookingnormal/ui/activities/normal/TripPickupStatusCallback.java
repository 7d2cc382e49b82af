/*
 * Response handler for a trip status update on the pickup screen. Success stores trip status 2 in
 * preferences and calls the activity's update hook, and failure shows the server message in the
 * layout.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TripPickupStatusCallback implements ResponseCallback {

    final TripPickupActivity activity;

    TripPickupStatusCallback(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {

        activity.showProgress();

    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {

        activity.hideProgress();

        // The status is written before onTripStatusUpdated runs.
        activity.preferences.setTripStatus(2);
        activity.onTripStatusUpdated();

    }

    @Override
    public void onFailure(int statusCode, String message) {

        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);

    }
}
