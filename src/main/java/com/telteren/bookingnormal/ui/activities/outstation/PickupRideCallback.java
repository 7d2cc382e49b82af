/*
 * Handles the ride detail response on the outstation pickup. onFinished shows progress, and
 * onSuccess or onFailure hides it. On success the map is set up, the JSON is parsed with Gson into
 * a RideDetailAPIModel, and the ride and user are stored on the activity. Then the trip details
 * are bound, the start OTP is read and the start button is updated, in that order.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of outstation/detail on the outstation pickup: keeps the ride and its rider, shows
 * them on the map and the sheet, and reads the ride's start OTP.
 */
class PickupRideCallback implements ResponseCallback {
    final OutStationTripPickupActivity activity;

    PickupRideCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        // The map is set up first, so it is ready even if parsing fails.
        activity.initMap();
        try {
            // Any exception from parsing or the steps after it is caught and printed, including a
            // null rideDetail, and the remaining steps are skipped.
            activity.rideDetail = TextUtils.isEmpty(jsonObject.toString()) ? null
                    : new GsonBuilder().create().fromJson(jsonObject.toString(), RideDetailAPIModel.class);
            activity.ride = activity.rideDetail.getRide();
            activity.user = activity.rideDetail.getUser();
            activity.bindTripDetails();
            activity.findStartOtp();
            activity.updateStartButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        // The failure message is shown against the pickup address view.
        activity.messageHelper.showMessage(activity.binding.tvPickupAddress, message);
    }
}
