/*
 * Handles the trip-detail response. It initialises the map, parses the JSON into
 * RideDetailAPIModel with Gson, and stores the model with its ride and user on the activity. It
 * then binds the ride to the views and loads the OTP. A failure hides progress and shows the
 * returned message, and onFinished stops the countdown.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class PickupRideDetailResponseListener implements ResponseCallback {
    final BookingTripPickupActivity activity;

    PickupRideDetailResponseListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, JSONObject jsonObject) {
        activity.hideProgress();
        activity.initMap();
        // A null body, a parse error or a null rideDetail is caught and printed. bindRide and
        // loadOtp are then skipped, but the map has already been initialised.
        try {
            Gson gson = new GsonBuilder().create();
            activity.rideDetail = TextUtils.isEmpty(jsonObject.toString()) ? null : gson.fromJson(jsonObject.toString(), RideDetailAPIModel.class);
            activity.ride = activity.rideDetail.getRide();
            activity.user = activity.rideDetail.getUser();
            activity.bindRide();
            activity.loadOtp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String data) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), data);
    }

    @Override
    public void onFinished() {
        activity.stopCountDown();
    }
}
