/*
 * Handles the referral-code request of ReferFriendActivity. onFinished shows progress. Success
 * hides it and passes the whole JSON body to showReferralCode for the activity to read. Failure
 * hides progress and shows the server's message over the root view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class ReferFriendCallback implements ResponseCallback {
    final ReferFriendActivity activity;

    ReferFriendCallback(ReferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        activity.showReferralCode(jsonObject);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
