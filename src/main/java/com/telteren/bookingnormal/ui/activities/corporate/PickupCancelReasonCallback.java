/*
 * Loads cancel reasons into the pickup screen's reason list. onFinished shows the progress bar in
 * the cancel-reasons view; success hides it and adds the parsed reasons to reasonAdapter, and
 * failure hides it and shows the server message on the main layout root.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.text.TextUtils;
import android.view.View;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class PickupCancelReasonCallback implements ResponseCallback {
    final CorporateTripPickupActivity activity;
    PickupCancelReasonCallback(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.cancelReasonsBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject object) {
        activity.cancelReasonsBinding.progressBar.setVisibility(View.GONE);
        try {
            Gson gson = new GsonBuilder().create();
            // The parsed model is kept on the activity as cancelReasons; any exception while
            // parsing or adding is only printed, leaving the list as it was.
            activity.cancelReasons = TextUtils.isEmpty(object.toString()) ? null : gson.fromJson(object.toString(), CancelReasonAPIModel.class);
            activity.reasonAdapter.addReasons(activity.cancelReasons.getReason());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.cancelReasonsBinding.progressBar.setVisibility(View.GONE);
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
