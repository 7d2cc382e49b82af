/*
 * Handles the week-wise earnings reply by parsing it into an EarningModel and passing its trips to
 * the activity's adapter. On failure it shows the server message over the root view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import app.StringIds;

class WeekWiseEarningsCallback implements ResponseCallback {

    final TripsListWeekWiseActivity activity;

    WeekWiseEarningsCallback(final TripsListWeekWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        // Gson maps the response by field name. If the JSON has no trips field, getTrips returns
        // whatever the model holds by default, which for an object field is null.
        final EarningModel model = new GsonBuilder().create().fromJson(jsonObject.toString(), EarningModel.class);
        activity.adapter.addTrips(model.getTrips());
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // Progress is hidden before the error is shown, so the screen is usable again.
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
