/*
 * Shows the time and distance to the pickup from the time-distance response. Both values are
 * parsed as integers, cut down to whole minutes and kilometres, and written to the two labels with
 * a space before the unit. onFinished and onFailure do nothing, so on failure the labels keep
 * their earlier text.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.core.network.callback.ResponseCallback;

import java.text.MessageFormat;

import app.StringIds;

import org.json.JSONObject;

/**
 * Callback of user/timedistance on the outstation pickup: shows how far the pickup is, in whole
 * minutes and whole kilometres.
 */
class TimeDistanceCallback implements ResponseCallback {
    final OutStationTripPickupActivity activity;

    TimeDistanceCallback(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        // duration is in seconds and distance in metres; a missing or non-numeric value shows 0.
        int duration = 0;
        int distance = 0;
        try {
            // If duration fails to parse, distance is never read and both stay 0; if only distance
            // fails, duration keeps its parsed value. A decimal string such as "12.5" also fails
            // parseInt.
            duration = Integer.parseInt(jsonObject.optString("duration"));
            distance = Integer.parseInt(jsonObject.optString("distance"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Integer division truncates: 150 seconds shows 2 min and 2400 metres shows 2 km, while
        // anything under 60 seconds or 1000 metres shows 0.
        activity.binding.tvTimeAway.setText(MessageFormat.format("{0}{1}{2}",
                String.valueOf(duration / 60), activity.getString(StringIds.space), activity.getString(StringIds.min)));
        activity.binding.tvDistance.setText(MessageFormat.format("{0}{1}{2}",
                String.valueOf(distance / 1000), activity.getString(StringIds.space), activity.getString(StringIds.km_only)));
    }

    @Override
    public void onFailure(int statusCode, String message) {

    }
}
