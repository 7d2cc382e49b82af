/*
 * Runs a JSON request for ShuttleUpcomingDetailActivity and passes a successful response straight
 * to its onRouteDataReceived.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonRequestTask;

import org.json.JSONObject;

class ShuttleRouteDataTask extends JsonRequestTask {
    final ShuttleUpcomingDetailActivity activity;

    ShuttleRouteDataTask(ShuttleUpcomingDetailActivity a, Context ctx) throws Exception {
        super(ctx);
        activity = a;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    protected void onSuccess(int code, JSONObject obj) {
        activity.onRouteDataReceived(obj);
    }

    /**
     * Failures are dropped: the activity gets no call and no message.
     */
    @Override
    protected void onFailure(int code, String msg) {
    }
}
