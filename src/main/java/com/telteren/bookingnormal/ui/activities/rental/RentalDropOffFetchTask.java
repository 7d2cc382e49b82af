/*
 * JSON request task for the drop-off screen that hands a successful response body to the
 * activity's postTripData; a failed request is ignored, with no message or retry.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonRequestTask;

import org.json.JSONObject;

class RentalDropOffFetchTask extends JsonRequestTask {
    final RentalDropOffActivity activity;

    /**
     * Construction may throw, as declared, so callers must handle Exception.
     */
    RentalDropOffFetchTask(RentalDropOffActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onSuccess(int responseCode, JSONObject jsonObject) {
        activity.postTripData(jsonObject);
    }

    @Override
    protected void onFailure(int responseCode, String error) {
    }
}
