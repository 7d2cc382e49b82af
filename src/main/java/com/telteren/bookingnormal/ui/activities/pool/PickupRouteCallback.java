/*
 * Shows the pickup screen's time-away and distance from a route response. Unlike the drop-off
 * version it schedules nothing, and failures are ignored.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import java.text.MessageFormat;

import org.json.JSONObject;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

class PickupRouteCallback implements ResponseCallback {
    final PoolTripPickupActivity activity;

    PickupRouteCallback(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(int responseCode, JSONObject result) {
        if (result != null) {
            // Zeros stay when a value is missing or non-numeric; if distance fails to parse, an
            // already parsed duration stays in place.
            int duration = 0;
            int distance = 0;
            try {
                duration = Integer.parseInt(result.optString("duration"));
                distance = Integer.parseInt(result.optString("distance"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Values are truncated: a duration of 125 shows 2 min, and a distance of 999 shows 0
            // km.
            activity.binding.tvTimeAway.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(duration / 60), activity.getString(StringIds.space), activity.getString(StringIds.min)));
            activity.binding.tvDistance.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(distance / 1000), activity.getString(StringIds.space), activity.getString(StringIds.km_only)));
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
    }
}
