/*
 * Handles the day-wise earnings reply for a retry. It parses the JSON into EarningModel for
 * showEarnings, or on failure shows the server's message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import app.StringIds;

class DayWiseEarningsRetryCallback implements ResponseCallback {

    final TripsListDayWiseActivity activity;

    DayWiseEarningsRetryCallback(final TripsListDayWiseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        // Gson builds the model from the JSON's field names. Keys the model does not declare are
        // ignored, and declared fields the JSON lacks stay null or zero.
        EarningModel model = new GsonBuilder().create().fromJson(jsonObject.toString(), EarningModel.class);
        activity.showEarnings(model);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // Hiding progress first lets the user trigger another retry after reading the message.
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
