/*
 * Receives the ride details for the pickup screen. On success it initialises the map, parses the
 * JSON into a RideDetailAPIModel, copies ride and user onto the activity, shows them and then
 * looks up the OTP. On failure it shows the server's error text.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class PickupRideDetailCallback implements ResponseCallback {
    final RentalTripPickupActivity activity;

    PickupRideDetailCallback(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        // initMap runs outside the try, so it happens even when parsing fails; an exception inside
        // the try is printed and skips showRideDetails and findOtp.
        activity.initMap();
        try {
            Gson gson = new GsonBuilder().create();
            activity.rideDetail = TextUtils.isEmpty(jsonObject.toString()) ? null :
                    gson.fromJson(jsonObject.toString(), RideDetailAPIModel.class);
            activity.ride = activity.rideDetail.getRide();
            activity.user = activity.rideDetail.getUser();
            activity.showRideDetails();
            activity.findOtp();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), error);
    }
}
