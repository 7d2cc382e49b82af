package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Same handling as the other earnings callbacks: parse the response and show the earnings.
 */
class EarningDetailLoadCallback implements ResponseCallback {
    final EarningDetailActivity activity;

    EarningDetailLoadCallback(EarningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showLoadingMessage(activity.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        // The loader is hidden before parsing, so a parse failure still clears it.
        activity.hideLoading();

        c.d.c.q gson = new c.d.c.r().a();
        EarningModel earningAPIModel = gson.a(jsonObject.toString(),
                EarningModel.class);

        activity.showEarnings(earningAPIModel);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.hideLoading();
        activity.messageHelper.showErrorSnackbar(activity.binding.rootLayout, errorMessage);
    }
}
