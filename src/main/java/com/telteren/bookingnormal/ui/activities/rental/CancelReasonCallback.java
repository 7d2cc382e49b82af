/*
 * Loads the list of cancellation reasons for the pickup screen's cancel dialog. The response JSON
 * is parsed with Gson into a CancelReasonAPIModel, stored on the activity and handed to the reason
 * adapter. The dialog's progress bar is hidden on both success and failure.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class CancelReasonCallback implements ResponseCallback {
    final RentalTripPickupActivity activity;

    CancelReasonCallback(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.cancelDialogBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.cancelDialogBinding.progressBar.setVisibility(View.GONE);
        try {
            Gson gson = new GsonBuilder().create();
            // The parsed model is kept on the activity as well as passed to the adapter. An
            // exception while parsing is printed, and the adapter is left as it was.
            activity.cancelReasons = TextUtils.isEmpty(jsonObject.toString()) ? null :
                    gson.fromJson(jsonObject.toString(), CancelReasonAPIModel.class);
            activity.cancelReasonAdapter.addReasons(activity.cancelReasons.getReason());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        activity.cancelDialogBinding.progressBar.setVisibility(View.GONE);
        activity.messageHelper.showMessage(activity.binding.getRoot(), error);
    }
}
