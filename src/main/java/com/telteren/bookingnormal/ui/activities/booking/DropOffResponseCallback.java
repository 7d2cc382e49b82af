/*
 * Relays the result of a drop-off request. A successful JSON reply goes to
 * BookingDropOffActivity.submitTripEndAsync, and on failure the activity is not called at all.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonRequestTask;

import org.json.JSONObject;

class DropOffResponseCallback extends JsonRequestTask {
    final BookingDropOffActivity activity;

    /**
     * The constructor declares Exception, so callers must catch it or declare it.
     */
    DropOffResponseCallback(BookingDropOffActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.submitTripEndAsync(jsonObject);
    }

    @Override
    protected void onFailure(int statusCode, String message) {
    }
}
