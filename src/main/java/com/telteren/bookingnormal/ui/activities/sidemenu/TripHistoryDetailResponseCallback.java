/*
 * Handles the trip-detail fetch. Progress is hidden on every outcome. A success reveals the sub
 * line, parses the body with Gson into RideDetailAPIModel, stores it on the activity as ride and
 * binds it. A failure shows the error message on the root view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TripHistoryDetailResponseCallback implements ResponseCallback {

    final TripHistoryDetailActivity activity;

    TripHistoryDetailResponseCallback(TripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.hideProgress();
    }

    @Override
    public void onSuccess(int code , final JSONObject responseJsonObject) {
        activity.hideProgress();
        // The line is shown before parsing, so it stays visible even when parsing or binding
        // fails.
        activity.binding.lineSub.setVisibility(View.VISIBLE);
        try {
            Gson gson = new GsonBuilder().create();
            // Empty text sets ride to null and nothing is bound, and any parse or bind exception
            // is caught and printed, so the screen stays open.
            activity.ride = TextUtils.isEmpty(responseJsonObject.toString()) ? null : gson.fromJson(responseJsonObject.toString(), RideDetailAPIModel.class);
            if (activity.ride != null) {
                activity.bindRide(activity.ride);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code , final String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
