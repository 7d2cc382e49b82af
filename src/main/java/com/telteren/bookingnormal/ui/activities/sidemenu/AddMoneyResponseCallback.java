/*
 * Handles the reply to the add-money request. Success hides progress and shows the success dialog.
 * Failure either diverts to adding a card, when the status equals AddMoneyActivity.NO_CARD, or
 * logs the error and shows it over the root view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.Logger;

class AddMoneyResponseCallback implements ResponseCallback {

    final AddMoneyActivity activity;

    AddMoneyResponseCallback(final AddMoneyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        activity.showSuccessDialog();
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // Progress is hidden on every failure, including the no-card branch, before any further
        // step starts.
        activity.hideProgress();
        // A driver who keeps no card adds one, and the card payment goes on after.
        if (statusCode == AddMoneyActivity.NO_CARD) {
            activity.addCard();
            // Returning here keeps the no-card case from also logging and showing the error text.
            return;
        }
        Logger.error("onError : " + errorMessage);
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
