/*
 * Loads cancel reasons into the cancel dialog. The response JSON is parsed with Gson into
 * CancelReasonAPIModel and stored on the activity, and its reasons are added to the adapter that
 * CancelReasonSubmitListener later scans. On failure, the server message is shown on the
 * activity's root view.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.text.TextUtils;
import android.view.View;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

class PickupCancelReasonCallback implements ResponseCallback {
    final PoolTripPickupActivity activity;

    PickupCancelReasonCallback(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.cancelDialogBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject result) {
        // The dialog's progress bar is hidden on success here and on failure below.
        activity.cancelDialogBinding.progressBar.setVisibility(View.GONE);
        try {
            Gson gson = new GsonBuilder().create();
            // A null model makes getReason throw; that and any Gson error are caught and printed,
            // and the adapter is left unchanged.
            activity.cancelReasonModel = TextUtils.isEmpty(result.toString()) ? null : gson.fromJson(result.toString(), CancelReasonAPIModel.class);
            activity.cancelReasonAdapter.addReasons(activity.cancelReasonModel.getReason());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        activity.cancelDialogBinding.progressBar.setVisibility(View.GONE);
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
