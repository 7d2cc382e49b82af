/*
 * Fills the drop-off screen's duration and distance views from a route response. It passes the
 * parsed duration and the current time to scheduleLocationPoll; a null result or a failure changes
 * nothing.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import java.text.MessageFormat;

import org.json.JSONObject;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffRouteCallback implements ResponseCallback {
    final PoolDropOffActivity activity;

    DropOffRouteCallback(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(int responseCode, JSONObject result) {
        if (result != null) {
            // The defaults of 0 stay when a field is missing or not an integer. If duration parses
            // but distance throws, duration keeps its parsed value.
            int duration = 0;
            int distance = 0;
            try {
                duration = Integer.parseInt(result.optString("duration"));
                distance = Integer.parseInt(result.optString("distance"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Integer division truncates: a duration of 754 shows 12 min, and a distance of 2500
            // shows 2 km.
            activity.binding.durationView.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(duration / 60), activity.getString(StringIds.space), activity.getString(StringIds.min)));
            activity.binding.distanceView.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(distance / 1000), activity.getString(StringIds.space), activity.getString(StringIds.km_only)));
            activity.scheduleLocationPoll(duration, System.currentTimeMillis());
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
    }
}
