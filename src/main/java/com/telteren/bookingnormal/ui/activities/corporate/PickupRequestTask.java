/*
 * Runs a JSON request for CorporateTripPickupActivity and passes a successful response to its
 * fetchRouteAsync. A failed request is dropped, with no message and no change to the pickup
 * screen.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONObject;

import com.telteren.core.utils.JsonRequestTask;

class PickupRequestTask extends JsonRequestTask {

    final CorporateTripPickupActivity activity;

    PickupRequestTask(CorporateTripPickupActivity activity, Context context) throws Exception {
        super(context);
        this.activity = activity;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onSuccess(int requestCode, JSONObject response) {
        activity.fetchRouteAsync(response);
    }

    @Override
    protected void onFailure(int code, String message) {
    }

}
