/*
 * Loads cancellation reasons for the pickup screen's cancel dialog. onFinished shows the progress
 * bar in cancelReasonBinding and both outcomes hide it. A successful body is parsed into
 * CancelReasonAPIModel and its reasons are handed to cancelReasonAdapter; a failure shows the
 * server message on the activity's root view.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TripPickupCancelReasonCallback implements ResponseCallback
{
    final BookingTripPickupActivity activity;

    TripPickupCancelReasonCallback(BookingTripPickupActivity activity) { this.activity = activity; }

    @Override public void onFinished() {
        activity.cancelReasonBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response)
    {
        activity.cancelReasonBinding.progressBar.setVisibility(View.GONE);
        try
        {
            Gson gson = new GsonBuilder().create();
            // An empty body sets cancelReasons to null; getReason then throws into the catch, so
            // the adapter receives nothing.
            activity.cancelReasons = TextUtils.isEmpty(response.toString())
                    ? null
                    : gson.fromJson(response.toString(), CancelReasonAPIModel.class);
            activity.cancelReasonAdapter.addReasons(activity.cancelReasons.getReason());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.cancelReasonBinding.progressBar.setVisibility(View.GONE);
        // The message goes to the main screen's root view, not to the cancel dialog's own layout.
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
