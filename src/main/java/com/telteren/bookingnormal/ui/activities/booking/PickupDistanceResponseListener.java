/*
 * Handles the time-and-distance response on the pickup screen. It parses duration and distance and
 * shows them as whole minutes and kilometres. When the duration is at least one minute and the
 * call_distance_api_multiple preference is off, it starts the activity's countdown from the
 * duration. Failures and the finished callback do nothing.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import java.text.MessageFormat;

import org.json.JSONObject;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

class PickupDistanceResponseListener implements ResponseCallback {
    final BookingTripPickupActivity activity;

    PickupDistanceResponseListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, JSONObject jsonObject) {

        if (jsonObject != null) {

            int duration = 0;
            int distance = 0;
            // A missing or non-numeric value makes parseInt throw. The catch keeps whatever was
            // parsed before it and leaves the rest at 0, which then shows as 0.
            try {
                String timeVal = jsonObject.optString("duration");
                duration = Integer.parseInt(timeVal);
                String distVal = jsonObject.optString("distance");
                distance = Integer.parseInt(distVal);
            } catch (Exception e) {
                e.printStackTrace();
            }

            activity.binding.tvTimeAway.setText(MessageFormat.format("{0}{1}{2}",
                    String.valueOf((duration / 60)), activity.getString(StringIds.space), activity.getString(StringIds.min)));
            activity.binding.tvDistance.setText(MessageFormat.format("{0}{1}{2}",
                    String.valueOf(distance / 1000), activity.getString(StringIds.space), activity.getString(StringIds.km_only)));

            int min = duration / 60;
            // Example: a duration of 45 gives min 0, so no countdown starts; a duration of 300
            // starts a 300000 ms countdown.
            if (min > 0) {
                // Count down the remaining travel time unless the distance API is called repeatedly
                if (!activity.preferences.getBoolean("call_distance_api_multiple", false)) {
                    activity.startCountDown(duration * 1000);
                }
            }
        }
    }

    @Override
    public void onFailure(int code, String data) {
    }

    @Override
    public void onFinished() {

    }
}
