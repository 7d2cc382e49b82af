/*
 * Handles an earnings response for EarningDetailActivity. onFinished shows a please-wait progress
 * message. Success parses the body into an EarningModel with Gson and passes it to showEarnings.
 * Failure hides progress and shows the server's message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class EarningDetailCallback implements ResponseCallback {
    final EarningDetailActivity activity;

    EarningDetailCallback(EarningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();

        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
        // The JSONObject is turned back into text because Gson parses strings. Fields absent from
        // the body keep Gson's defaults: null for objects and 0 for numbers.
        EarningModel earningAPIModel = gson.fromJson(jsonObject.toString(),
                EarningModel.class);

        activity.showEarnings(earningAPIModel);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
