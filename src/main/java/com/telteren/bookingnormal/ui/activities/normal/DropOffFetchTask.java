/*
 * Background JSON request for the drop-off screen; a successful response is handed to the
 * activity's submitTripEnd.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonRequestTask;

import org.json.JSONObject;

class DropOffFetchTask extends JsonRequestTask {

    final DropOffActivity activity;

    /**
     * Can throw whatever the JsonRequestTask constructor throws, so callers must handle Exception.
     */
    DropOffFetchTask(DropOffActivity dropOffActivity, Context context) throws Exception {
        super(context);
        this.activity=dropOffActivity;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onSuccess(int statusCode, JSONObject response) {
        activity.submitTripEnd(response);
    }

    @Override
    protected void onFailure(int statusCode, String reason) {

    }
}
