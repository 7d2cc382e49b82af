/*
 * Handles the trip detail response for the drop-off screen: the JSON body is parsed into a
 * RideDetailAPIModel, its ride and user are copied onto the activity, and the activity binds them
 * to the screen. onFinished shows the progress indicator, both outcomes hide it, and a failure
 * shows the server message over the root layout.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class DropOffRideDetailCallback implements ResponseCallback
{
    final BookingDropOffActivity activity;

    DropOffRideDetailCallback(BookingDropOffActivity activity) { this.activity = activity; }

    @Override public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response)
    {
        activity.hideProgress();
        try
        {
            // initMap runs before parsing, so it happens even when parsing later fails.
            activity.initMap();
            Gson gson = new GsonBuilder().create();
            // An empty body leaves rideDetail null; getRide then throws, the catch below prints
            // it, and nothing is bound.
            activity.rideDetail = TextUtils.isEmpty(response.toString())
                    ? null
                    : gson.fromJson(response.toString(), RideDetailAPIModel.class);
            activity.ride = activity.rideDetail.getRide();
            activity.user = activity.rideDetail.getUser();
            activity.bindRideDetails();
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
