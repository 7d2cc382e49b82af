/*
 * Receives the outstation/detail answer, parses it with Gson into RideDetailAPIModel and stores
 * the detail, ride and user on the activity before showRideDetails draws them. On failure it only
 * shows the server's message.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Fills the outstation drop-off screen from the outstation/detail answer.
 */
class DropOffRideDetailCallback implements ResponseCallback {
    final OutStationDropOffActivity activity;

    DropOffRideDetailCallback(OutStationDropOffActivity activity) {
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
            Gson gson = new GsonBuilder().create();
            // An empty body gives no model; reading it then throws into the catch and nothing is
            // bound.
            activity.rideDetail = TextUtils.isEmpty(response.toString()) ? null : gson.fromJson(response.toString(), RideDetailAPIModel.class);
            // ride and user are set before showRideDetails because that method reads both fields.
            // Any exception thrown while showing, such as an unparsable coordinate, is caught
            // below and leaves the screen partly filled.
            activity.ride = activity.rideDetail.getRide();
            activity.user = activity.rideDetail.getUser();
            activity.showRideDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        // The failure message appears on the screen's root layout.
        activity.messageHelper.showMessage(activity.binding.rootLayout, message);
    }
}
