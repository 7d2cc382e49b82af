/*
 * Another earnings response handler for EarningDetailActivity. It shows please-wait progress from
 * onFinished and has Gson map a successful body onto EarningModel for showEarnings. A failure
 * clears progress and shows the server's message on the root view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class EarningDetailLoadCallback implements ResponseCallback {
    final EarningDetailActivity activity;

    EarningDetailLoadCallback(EarningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        // Progress is hidden first, so a parse failure further down cannot leave the indicator on
        // screen.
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
