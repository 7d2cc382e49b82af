/*
 * Handles the response of the cancel-reasons request for the pickup screen. The JSON body is
 * parsed with Gson into the activity's cancelReasons model, and its reasons are handed to the
 * reason adapter. The dialog's progress bar is made visible from onFinished and hidden on success
 * or failure.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class CancelReasonsCallback implements ResponseCallback {
    final OutStationTripPickupActivity activity;

    CancelReasonsCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.cancelDialogBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        activity.cancelDialogBinding.progressBar.setVisibility(View.GONE);
        try {
            Gson gson = new GsonBuilder().create();
            // If the body text is empty, cancelReasons becomes null and the next line throws. That
            // exception, like any Gson error, is caught below, so addReasons is not called.
            activity.cancelReasons = TextUtils.isEmpty(jsonObject.toString()) ? null : gson.fromJson(jsonObject.toString(), CancelReasonAPIModel.class);
            activity.reasonAdapter.addReasons(activity.cancelReasons.getReason());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, String jsonErrorObject) {
        activity.cancelDialogBinding.progressBar.setVisibility(View.GONE);
        // The failure text is shown as a message anchored on the activity's root view.
        activity.messageHelper.showMessage(activity.binding.getRoot(), jsonErrorObject);
    }
}
