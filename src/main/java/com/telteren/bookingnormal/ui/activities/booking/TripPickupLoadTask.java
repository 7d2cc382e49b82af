/*
 * JSON request task for the pickup screen that hands a successful response to the activity's
 * processRideResponse and drops failures.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonRequestTask;

import org.json.JSONObject;

class TripPickupLoadTask extends JsonRequestTask
{
    final BookingTripPickupActivity activity;

    /**
     * Can throw whatever the JsonRequestTask constructor throws for the given context.
     */
    TripPickupLoadTask(BookingTripPickupActivity activity, Context context) throws Exception
    {
        super(context);
        this.activity = activity;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onSuccess(int statusCode, JSONObject response) {
        activity.processRideResponse(response);
    }

    /**
     * Failures are dropped: no message, no retry, and the activity is not told.
     */
    @Override protected void onFailure(int statusCode, String message) { }
}
