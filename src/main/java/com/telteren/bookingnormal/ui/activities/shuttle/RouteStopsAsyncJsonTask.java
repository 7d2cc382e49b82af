/*
 * JSON request task that forwards each successful response to the stops activity's route-stops
 * handler, dropping the request code; failures are ignored. Construction can throw, because the
 * base constructor is declared to throw.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonRequestTask;

import org.json.JSONObject;

class RouteStopsAsyncJsonTask extends JsonRequestTask {
    final ShuttleRouteStopsActivity activity;

    RouteStopsAsyncJsonTask(ShuttleRouteStopsActivity activityArg, Context context) throws Exception {
        super(context);
        activity = activityArg;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onSuccess(int requestCode, JSONObject response) {
        activity.onRouteStopsResponse(response);
    }

    @Override
    protected void onFailure(int requestCode, String response) {
    }
}
