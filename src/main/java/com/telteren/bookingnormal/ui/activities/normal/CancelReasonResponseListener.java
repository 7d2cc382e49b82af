/*
 * Handles the cancel-reasons request for the trip pickup screen. On success, the JSON body is
 * parsed with Gson into the activity's cancel-reason model and its reasons are added to the reason
 * adapter. On failure, the error text is shown against the root view, and both outcomes hide the
 * progress bar.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.text.TextUtils;
import android.view.View;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

class CancelReasonResponseListener implements ResponseCallback {

    final TripPickupActivity activity;
    CancelReasonResponseListener(TripPickupActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFinished() {
        activity.cancelReasonBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        activity.cancelReasonBinding.progressBar.setVisibility(View.GONE);
        try {
            Gson gson = new GsonBuilder().create();
            // An empty body gives a null model, so the next line throws. The catch below only
            // prints that error or any parse error, and the adapter keeps the reasons it already
            // had.
            activity.cancelReasonModel = TextUtils.isEmpty(response.toString()) ? null : gson.fromJson(response.toString(), CancelReasonAPIModel.class);
            activity.reasonAdapter.addReasons(activity.cancelReasonModel.getReason());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        activity.cancelReasonBinding.progressBar.setVisibility(View.GONE);
        // Errors are shown against the screen's root view.
        activity.messageHelper.showMessage(activity.binding.getRoot(), error);
    }
}
