/*
 * Handles the redeem-points reply. onFinished shows the progress; a success shows a confirmation,
 * sets RESULT_OK and closes the screen; a failure hides the progress and shows the server's error
 * text.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RedeemPointsCallback implements ResponseCallback {

    final RewardPointsActivity activity;

    RedeemPointsCallback(RewardPointsActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject responseObject) {
        activity.messageHelper.showMessage(activity.binding.btnRedeem, activity.getString(StringIds.redeemed_points_msg));
        // RESULT_OK tells the activity that started this one that the redeem went through.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String errorString) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootLayout, errorString);
    }
}
