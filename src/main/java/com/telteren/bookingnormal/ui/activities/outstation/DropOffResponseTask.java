/*
 * Network task for the drop-off screen that passes a successful JSON response to the activity's
 * postTripJsonAsync for further processing. The failure callback has an empty body.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonRequestTask;

import org.json.JSONObject;

class DropOffResponseTask extends JsonRequestTask {
    final OutStationDropOffActivity activity;

    DropOffResponseTask(OutStationDropOffActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onSuccess(int responseCode, JSONObject jsonObject) {
        activity.postTripJsonAsync(jsonObject);
    }

    @Override
    protected void onFailure(int responseCode, String errorString) {
    }
}
