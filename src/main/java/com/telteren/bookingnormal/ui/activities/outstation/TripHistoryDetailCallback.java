/*
 * Turns the outstation/detail answer into screen state: on success the JSON is parsed with Gson
 * into a RideDetailAPIModel, stored on the activity and passed to bindRide, and on failure the
 * server's message is shown. Both outcomes hide the progress indicator first.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of outstation/detail on the outstation trip detail screen: shows the trip.
 */
class TripHistoryDetailCallback implements ResponseCallback {
    final OutStationTripHistoryDetailActivity activity;

    TripHistoryDetailCallback(OutStationTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        // Kept on the screen for its help link, which opens the trip's issue list.
        activity.rideDetail = new GsonBuilder().create().fromJson(jsonObject.toString(), RideDetailAPIModel.class);
        activity.bindRide(activity.rideDetail);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        // The rating view serves only as the anchor for the message.
        activity.messageHelper.showMessage(activity.binding.tvRating, message);
    }
}
