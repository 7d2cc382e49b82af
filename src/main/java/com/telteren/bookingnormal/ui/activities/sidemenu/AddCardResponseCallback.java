package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

/**
 * Handles the reply to the add-card request. Success returns RESULT_OK to whatever started
 * AddCardActivity and closes it. Failure shows the server's message and leaves the screen open for
 * another attempt.
 */
class AddCardResponseCallback implements ResponseCallback {

    final AddCardActivity activity;

    AddCardResponseCallback(final AddCardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        // The result is set before finish so the caller receives RESULT_OK rather than the default
        // cancelled result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // The message is anchored to the save button's view, and progress is hidden only after the
        // message is shown.
        activity.messageHelper.showMessage(activity.binding.btnSave, errorMessage);
        activity.hideProgress();
    }
}
