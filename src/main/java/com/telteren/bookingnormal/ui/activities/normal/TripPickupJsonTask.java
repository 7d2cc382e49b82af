/*
 * JSON request task for the pickup screen that hands each successful response to the activity's
 * handleTaskResponse. Failures are dropped without any message. The constructor declares
 * Exception, so callers must handle it.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonRequestTask;

import org.json.JSONObject;

class TripPickupJsonTask extends JsonRequestTask {
    final TripPickupActivity activity;

    TripPickupJsonTask(TripPickupActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    protected void onSuccess(int i, JSONObject response) {
        activity.handleTaskResponse(response);
    }

    @Override
    protected void onFailure(int i, String message) {
    }

}
