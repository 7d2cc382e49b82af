/*
 * Runs a JSON request for RentalTripPickupActivity and passes a successful response straight to
 * its onPickupDataReceived.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.annotation.SuppressLint;
import android.content.Context;

import com.telteren.core.utils.JsonRequestTask;

import org.json.JSONObject;

class PickupDataTask extends JsonRequestTask {
    final RentalTripPickupActivity activity;

    PickupDataTask(RentalTripPickupActivity a, Context ctx) throws Exception {
        super(ctx);
        activity = a;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    protected void onSuccess(int code, JSONObject obj) {
        activity.onPickupDataReceived(obj);
    }

    /**
     * Failures are dropped: the activity gets no call and no message.
     */
    @Override
    protected void onFailure(int code, String msg) {
    }
}
