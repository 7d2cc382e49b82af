/*
 * Receives the trip detail for the pickup screen. It hides progress, initializes the map and
 * parses the JSON with Gson into RideDetailAPIModel. It then copies ride and user onto the
 * activity before filling in trip info and drawing markers.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class PickupTripDetailCallback implements ResponseCallback {
    final PoolTripPickupActivity activity;

    PickupTripDetailCallback(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int responseCode, JSONObject result) {
        activity.hideProgress();
        // initMap runs before parsing, so it happens even when the body cannot be read.
        activity.initMap();
        try {
            Gson gson = new GsonBuilder().create();
            activity.rideDetail = TextUtils.isEmpty(result.toString()) ? null : gson.fromJson(result.toString(), RideDetailAPIModel.class);
            // ride and user are assigned before populateTripInfo and drawTripMarkers are called.
            activity.ride = activity.rideDetail.getRide();
            activity.user = activity.rideDetail.getUser();
            activity.populateTripInfo();
            activity.drawTripMarkers();

        } catch (Exception exception) {
            // A null model or a parse error ends up here and is printed; ride and user then keep
            // whatever values they had before.
            exception.printStackTrace();
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
