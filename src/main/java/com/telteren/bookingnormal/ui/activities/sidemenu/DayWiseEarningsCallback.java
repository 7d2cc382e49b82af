/*
 * Handles a day-wise earnings reply by turning the JSON into an EarningModel and passing it to
 * TripsListDayWiseActivity.showEarnings. On failure it shows the server message over the root
 * view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import app.StringIds;

class DayWiseEarningsCallback implements ResponseCallback {

    final TripsListDayWiseActivity activity;

    DayWiseEarningsCallback(final TripsListDayWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        // Gson maps the response onto EarningModel by field name. A field absent from the JSON
        // keeps its Java default, which is null for objects.
        EarningModel model = new GsonBuilder().create().fromJson(jsonObject.toString(), EarningModel.class);
        activity.showEarnings(model);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // Progress is hidden before the message, so the screen is usable again while the error is
        // shown.
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
