/*
 * Handles an earnings response for EarningDetailActivity in the same way as EarningDetailCallback.
 * It shows a please-wait message in onFinished and turns a successful body into an EarningModel
 * for showEarnings. On failure it hides progress and shows the error text.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class EarningDetailFetchCallback implements ResponseCallback {
    final EarningDetailActivity activity;

    EarningDetailFetchCallback(EarningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        // Progress is hidden before parsing, so the indicator is already gone even if Gson throws
        // on a malformed body.
        activity.hideProgress();

        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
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
