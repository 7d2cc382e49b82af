/*
 * Receives the trip details for the drop-off screen. On success it initialises the map, parses the
 * JSON into a RideDetailAPIModel, copies the ride and user onto the activity and binds them to the
 * views. On failure it shows the server's error text.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class DropOffRideDetailCallback implements ResponseCallback {
    final RentalDropOffActivity activity;

    DropOffRideDetailCallback(RentalDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        try {
            activity.initMap();

            Gson gson = new GsonBuilder().create();
            activity.rideDetail = TextUtils.isEmpty(jsonObject.toString()) ? null :
                    gson.fromJson(jsonObject.toString(), RideDetailAPIModel.class);
            // Ride and user are assigned before bindRideDetails is called; an exception anywhere
            // in this block is printed and the remaining steps are skipped.
            activity.ride = activity.rideDetail.getRide();
            activity.user = activity.rideDetail.getUser();
            activity.bindRideDetails();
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
