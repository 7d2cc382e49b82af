/*
 * Turns the ride detail response into a RideDetailAPIModel and passes its ride and user parts to
 * BookingRideAssignedActivity.bindRide. Progress is shown in onFinished and hidden in both
 * outcomes.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RideDetailCallback implements ResponseCallback {
    final BookingRideAssignedActivity activity;

    RideDetailCallback(BookingRideAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgress();

        // Any exception while parsing or reading the parts is printed, and bindRide is then
        // skipped.
        try {
            Gson gson = new GsonBuilder().create();
            RideDetailAPIModel rideDetailModel = TextUtils.isEmpty(response.toString()) ? null :
                    gson.fromJson(response.toString(), RideDetailAPIModel.class);

            RideDetailAPIModel.Ride rideModel = rideDetailModel.getRide();
            RideDetailAPIModel.User riderModel = rideDetailModel.getUser();
            activity.bindRide(rideModel, riderModel);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        // On failure the server message is anchored on the layout's root view.
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
