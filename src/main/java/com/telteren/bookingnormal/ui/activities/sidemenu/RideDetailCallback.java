/*
 * Handles the ride detail reply for the ride-assigned screen. It parses the JSON into a
 * RideDetailAPIModel, binds its ride and user to the screen, and then stores the raw JSON as the
 * assigned ride. Failure shows the server message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RideDetailCallback implements ResponseCallback {

    final QueueRideAssignedActivity activity;

    RideDetailCallback(final QueueRideAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();

        // Any exception from parsing, from a null model or from binding is caught and only
        // printed. The screen then keeps whatever it showed before, and nothing is stored.
        try {
            Gson gson = new GsonBuilder().create();

            RideDetailAPIModel rideDetailAPIModel;
            if (TextUtils.isEmpty(jsonObject.toString())) {
                rideDetailAPIModel = null;
            } else {
                rideDetailAPIModel = gson.fromJson(jsonObject.toString(), RideDetailAPIModel.class);
            }

            RideDetailAPIModel.Ride ride = rideDetailAPIModel.getRide();
            RideDetailAPIModel.User user = rideDetailAPIModel.getUser();
            // Binding comes first, so storeAssignedRide runs only after bindRideDetails returns
            // without throwing.
            activity.bindRideDetails(ride, user);
            //store the ride now
            activity.storeAssignedRide(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // Progress is hidden on failure too, before the message is shown.
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
