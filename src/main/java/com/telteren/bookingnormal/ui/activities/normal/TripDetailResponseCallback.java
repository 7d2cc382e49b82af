/*
 * Handles the trip-detail response for the pickup screen. On success it hides progress and resets
 * the views, then parses the JSON with Gson into the activity's trip detail. It copies out the
 * ride and user, then binds the ride details and sets up the map in that order. On failure it
 * hides progress and shows the error against the root view.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TripDetailResponseCallback implements ResponseCallback {
    final TripPickupActivity activity;
    TripDetailResponseCallback(TripPickupActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        activity.hideProgress();
        activity.resetViews();
        try {
            Gson gson = new GsonBuilder().create();
            // An empty body gives a null detail and the next line throws. Any exception here is
            // only printed, and the views stay in their reset state.
            activity.tripDetail = TextUtils.isEmpty(response.toString()) ? null : gson.fromJson(response.toString(), RideDetailAPIModel.class);
            activity.ride = activity.tripDetail.getRide();
            activity.user = activity.tripDetail.getUser();
            activity.bindRideDetails();
            activity.setupMap();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), error);
    }
}
