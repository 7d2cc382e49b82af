/*
 * Response handler for the pickup route request. It reads duration in seconds and distance in
 * meters from the JSON and shows them as whole minutes and kilometres. A route refresh may then be
 * scheduled. Failure and finish are ignored, and a null response leaves the views unchanged.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import java.text.MessageFormat;

import org.json.JSONObject;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

class TripPickupRouteCallback implements ResponseCallback {
    final TripPickupActivity activity;

    TripPickupRouteCallback(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        if (jsonObject != null) {
            int duration = 0;
            int distance = 0;
            try {
                // optString returns "" for a missing key, parseInt then throws and the value stays
                // 0. Because duration is parsed first, a bad duration also leaves distance at 0.
                duration = Integer.parseInt(jsonObject.optString("duration")); //in seconds
                distance = Integer.parseInt(jsonObject.optString("distance")); //in meters
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Integer division rounds down: 125 s shows "2 min", and 1999 m shows "1 km".
            activity.binding.tvTimeAway.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(duration / 60), activity.getString(StringIds.space), activity.getString(StringIds.min))); // in minutes
            activity.binding.tvDistance.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(distance / 1000), activity.getString(StringIds.space), activity.getString(StringIds.km_only))); // in km
            // The refresh needs at least one whole minute and call_distance_api_multiple false.
            // The duration goes over in milliseconds, e.g. 300 s becomes 300 000.
            if (duration / 60 > 0) {
                if (!activity.preferences.getBoolean("call_distance_api_multiple", false)) {
                    TripPickupActivity.refreshRoute(activity, duration * 1000);
                }
            }
        }
    }

    @Override
    public void onFailure(int i, String s) {

    }

    @Override
    public void onFinished() {

    }
}
