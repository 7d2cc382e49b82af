/*
 * Network callback that fills the stops activity's cancel-reason list. On success it parses the
 * response with Gson into the reason model, stores the model on the activity and hands its reasons
 * to the adapter. On failure it shows the server's message over the main layout. Both paths hide
 * the dialog's progress bar.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class CancelReasonsResponseCallback implements ResponseCallback {
    final ShuttleRouteStopsActivity activity;

    CancelReasonsResponseCallback(ShuttleRouteStopsActivity activityArg) {
        activity = activityArg;
    }

    ;

    @Override
    public void onFinished() {
        activity.cancelDialogBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        activity.cancelDialogBinding.progressBar.setVisibility(View.GONE);
        try {
            Gson gson = new GsonBuilder().create();
            // An empty body leaves the model null, so the next call throws and the catch leaves
            // the list as it was; malformed JSON ends the same way.
            activity.cancelReasonModel = TextUtils.isEmpty(response.toString()) ? null : gson.fromJson(response.toString(), CancelReasonAPIModel.class);
            activity.cancelReasonAdapter.addReasons(activity.cancelReasonModel.getReason());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        activity.cancelDialogBinding.progressBar.setVisibility(View.GONE);
        activity.messageHelper.showMessage(activity.binding.getRoot(), response);
    }
}
