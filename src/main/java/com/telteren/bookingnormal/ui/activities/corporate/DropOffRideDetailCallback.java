/*
 * Handles the ride-detail response for the drop-off screen: progress is shown in onFinished and
 * hidden on success or failure. A successful body is parsed into the activity's detail, ride and
 * user fields before showRideDetails runs, and a failure shows the server message in rootLayout.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class DropOffRideDetailCallback implements ResponseCallback {
    final CorporateDropOffActivity activity;
    DropOffRideDetailCallback(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject object) {
        activity.hideProgress();
        // initMap runs first, so the map is prepared even when parsing fails; any exception from
        // these steps is only printed, and the steps after it are skipped.
        try {
            activity.initMap();
            Gson gson = new GsonBuilder().create();
            activity.rideDetail = TextUtils.isEmpty(object.toString()) ? null : gson.fromJson(object.toString(), RideDetailAPIModel.class);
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
        activity.messageHelper.showMessage(activity.binding.rootLayout, message);
    }
}
