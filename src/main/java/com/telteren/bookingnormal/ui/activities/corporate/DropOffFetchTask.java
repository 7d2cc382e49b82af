/*
 * JSON request task that passes a successful response object unchanged to the activity's
 * submitLocationsAsync. A failure runs no code, so nothing changes on screen.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONObject;

import com.telteren.core.utils.JsonRequestTask;

class DropOffFetchTask extends JsonRequestTask {
    final CorporateDropOffActivity activity;

    /**
     * The constructor declares Exception, so callers must catch or rethrow it.
     */
    DropOffFetchTask(CorporateDropOffActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    protected void onSuccess(int statusCode, JSONObject object) {
        activity.submitLocationsAsync(object);
    }

    @Override
    protected void onFailure(int statusCode, String message) {

    }
}
