/*
 * Handles the trip-detail response for the drop-off screen. Success prepares the map, parses the
 * JSON body with Gson into a ride detail, copies its ride and user onto the activity and binds
 * them to the screen. Failure shows the server message. Both paths hide the progress indicator
 * first.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class DropOffApiCallback implements ResponseCallback {
    final DropOffActivity activity;

    DropOffApiCallback(final DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.hideProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgress();
        try {
            activity.initMap();

            final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
            // An exception at any step here, parsing included, is printed and skips the remaining
            // steps, so bindRideDetails runs only when every earlier step succeeded.
            activity.rideDetail = TextUtils.isEmpty(response.toString()) ? null : gson.fromJson(response.toString(), RideDetailAPIModel.class);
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
