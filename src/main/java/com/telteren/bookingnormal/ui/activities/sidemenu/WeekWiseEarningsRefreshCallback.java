/*
 * Handles the week-wise earnings reply after a refresh. It parses the JSON into EarningModel and
 * passes its trips to the adapter, or on failure shows the server message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import app.StringIds;

class WeekWiseEarningsRefreshCallback implements ResponseCallback {

    final TripsListWeekWiseActivity activity;

    WeekWiseEarningsRefreshCallback(final TripsListWeekWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(StringIds.please_wait));
    }


    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        // Only the trips list of the parsed model is used here; its other fields are ignored.
        final EarningModel model = new GsonBuilder().create().fromJson(jsonObject.toString(), EarningModel.class);
        activity.adapter.addTrips(model.getTrips());
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // Hiding progress on failure keeps the indicator from staying up after an error.
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
