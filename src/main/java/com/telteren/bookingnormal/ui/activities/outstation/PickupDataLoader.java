/*
 * Background JSON request that passes a successful ride response to the pickup activity for
 * processing.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONObject;

import com.telteren.core.utils.JsonRequestTask;

class PickupDataLoader extends JsonRequestTask {
    final OutStationTripPickupActivity activity;

    /**
     * The constructor may throw, since the superclass constructor it calls is declared with throws
     * Exception.
     */
    PickupDataLoader(OutStationTripPickupActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onSuccess(int statusCode, JSONObject json) {
        // The whole JSON response is handed to the activity's processRideInBackground.
        activity.processRideInBackground(json);
    }

    /**
     * A failed load leaves the screen as it was and shows no message.
     */
    @Override
    protected void onFailure(int statusCode, String message) {
        // Failures are ignored.
    }
}
