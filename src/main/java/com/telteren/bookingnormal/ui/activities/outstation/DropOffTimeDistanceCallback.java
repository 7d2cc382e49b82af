/*
 * Turns the user/timedistance answer into whole minutes and kilometres for the two labels on the
 * drop-off screen; failures and completion are ignored.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.telteren.core.network.callback.ResponseCallback;

import java.text.MessageFormat;

import org.json.JSONObject;

import app.StringIds;

/**
 * Shows the time (minutes) and distance (km) left to the drop-off from the user/timedistance
 * answer, which gives seconds and metres.
 */
class DropOffTimeDistanceCallback implements ResponseCallback {
    final OutStationDropOffActivity activity;

    DropOffTimeDistanceCallback(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        // With no answer, the labels keep their earlier text.
        if (response == null) return;
        int duration = 0;
        int distance = 0;
        // Missing or non-numeric values leave 0.
        try {
            // Both values are parsed in one try: if distance fails after duration has succeeded,
            // duration keeps its value and distance shows 0.
            duration = Integer.parseInt(response.optString("duration"));
            distance = Integer.parseInt(response.optString("distance"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Whole minutes and kilometres, rounded down: 150 s shows 2 min, 1999 m shows 1 km.
        activity.binding.tvDuration.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(duration / 60), activity.getString(StringIds.space), activity.getString(StringIds.min)));
        // The label joins the number, the space string and the km_only string; for example, 12000
        // m gives 12 followed by those two strings.
        activity.binding.tvDistance.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(distance / 1000), activity.getString(StringIds.space), activity.getString(StringIds.km_only)));
    }

    @Override
    public void onFailure(int statusCode, String message) {
    }

    @Override
    public void onFinished() {
    }
}
