/*
 * Handles the ride-detail response for the pickup screen: progress is shown in onFinished and
 * hidden on success or failure, and a failure shows the server message on the layout root.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class PickupRideDetailCallback implements ResponseCallback {
    final CorporateTripPickupActivity activity;
    PickupRideDetailCallback(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject object) {
        activity.hideProgress();
        // initMap sits outside the try, so it runs even when parsing fails. Inside the try, ride
        // and user are set before bindTripDetails and findStartOtp run, and any exception is only
        // printed.
        activity.initMap();
        try {
            Gson gson = new GsonBuilder().create();
            activity.rideDetail = TextUtils.isEmpty(object.toString()) ? null : gson.fromJson(object.toString(), RideDetailAPIModel.class);
            activity.ride = activity.rideDetail.getRide();
            activity.user = activity.rideDetail.getUser();
            activity.bindTripDetails();
            activity.findStartOtp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
