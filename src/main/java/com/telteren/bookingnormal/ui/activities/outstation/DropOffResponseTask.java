package com.telteren.bookingnormal.ui.activities.outstation;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.ResponseTask;

import org.json.JSONObject;

/**
 * Hands a successful trip response to the activity.
 */
class DropOffResponseTask extends ResponseTask {
    final OutStationDropOffActivity activity;

    DropOffResponseTask(OutStationDropOffActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onResponse(int responseCode, JSONObject jsonObject) {
        activity.postTripJsonAsync(jsonObject);
    }

    @Override
    protected void onError(int responseCode, String errorString) {
    }
}
