/*
 * Receives the trip detail response for PoolDropOffActivity and parses it with Gson into a
 * RideDetailAPIModel. It copies the ride and user onto the activity, then binds the trip views and
 * draws the trip on the map.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class DropOffRideDetailCallback implements ResponseCallback {
    final PoolDropOffActivity activity;

    DropOffRideDetailCallback(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject json) {
        activity.hideProgress();
        // Any exception from initialising the map, parsing or binding is printed and swallowed. A
        // failed step leaves the remaining steps undone, and the user is not told.
        try {
            activity.initMap();
            Gson gson = new GsonBuilder().create();
            activity.rideDetail = TextUtils.isEmpty(json.toString()) ? null : gson.fromJson(json.toString(), RideDetailAPIModel.class);
            activity.ride = activity.rideDetail.getRide();
            activity.user = activity.rideDetail.getUser();
            activity.bindTripDetails();
            activity.showTripsOnMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootLayout, msg);
    }
}
