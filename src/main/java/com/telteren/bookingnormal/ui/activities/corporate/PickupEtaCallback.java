/*
 * Turns a route response into the pickup ETA and distance labels of the corporate pickup screen,
 * writing straight into that activity's binding. Only onSuccess acts, so the end of a request or a
 * failed one leaves the labels as they were.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import java.text.MessageFormat;

import org.json.JSONObject;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

/**
 * Fills in the pickup duration and distance labels from a route response; onStart and onFailure do
 * nothing.
 */
class PickupEtaCallback implements ResponseCallback {
    /**
     * The screen whose binding and string resources are written. It is held for as long as the
     * callback lives.
     */
    final CorporateTripPickupActivity activity;
    PickupEtaCallback(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing needs undoing when the request ends.
     */
    @Override
    public void onFinished() {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject object) {
        // A null body leaves both labels untouched.
        if (object != null) {
            int duration = 0;
            int distance = 0;
            // A missing or non-numeric value throws here and leaves both values at 0. If distance
            // fails, duration keeps its parsed value.
            try {
                duration = Integer.parseInt(object.optString("duration"));
                distance = Integer.parseInt(object.optString("distance"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Seconds to whole minutes, rounded down: 150 becomes "2", and anything under 60
            // becomes "0".
            activity.binding.tvTimeAway.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(duration / 60), activity.getString(StringIds.space), activity.getString(StringIds.min)));
            // Metres to whole kilometres, rounded down: 2500 becomes "2".
            activity.binding.tvDistance.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(distance / 1000), activity.getString(StringIds.space), activity.getString(StringIds.km_only)));
        }
    }

    /**
     * Failures are not shown to the driver, and the labels keep their last values.
     */
    @Override
    public void onFailure(int statusCode, String message) {

    }
}
