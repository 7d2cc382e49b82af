/*
 * Handles the reply to the rental/detail request made by RentalTripHistoryDetailActivity. On
 * success it reveals the trip info layout, parses the JSON into a RideDetailAPIModel with Gson,
 * stores the model on the activity and fills the screen. On failure it shows the error message
 * anchored to the total fare view.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.text.TextUtils;
import android.view.View;

import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class HistoryDetailCallback implements ResponseCallback {

    final RentalTripHistoryDetailActivity activity;

    HistoryDetailCallback(RentalTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {

        activity.hideProgress();

        // The layout is made visible before parsing, so it appears even if parsing or populating
        // throws and some fields stay unfilled.
        activity.binding.tripInfoLayout.setVisibility(View.VISIBLE);
        try {
            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();

            RideDetailAPIModel rideDetailAPIModel = null;
            if (!TextUtils.isEmpty(response.toString())) {
                rideDetailAPIModel = gson.fromJson(response.toString(), RideDetailAPIModel.class);
            }

            // The model is kept on the activity because the help button later passes it to
            // TripIssueListActivity.
            activity.rideDetail = rideDetailAPIModel;
            if (activity.rideDetail != null) {
                activity.populateDetails(activity.rideDetail);
            }

        } catch (Exception e) {
            // Any exception from parsing or from populateDetails is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {

        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.totalFareText, error);
    }
}
