/*
 * Handles the time-and-distance response on the drop-off screen. It reads duration and distance
 * from the JSON and shows them as whole minutes and kilometres. It then passes the raw duration
 * and the current time to the activity's scheduleRunnable. Failures and the finished callback do
 * nothing.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import java.text.MessageFormat;

import org.json.JSONObject;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffDistanceResponseListener implements ResponseCallback {
    final BookingDropOffActivity activity;

    DropOffDistanceResponseListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, JSONObject jsonObject) {

        if (jsonObject != null) {

            int duration = 0;
            int distance = 0;
            // optString gives an empty string for a missing key, and parseInt then throws. The
            // catch keeps any value already parsed and leaves the other at 0, so a bad distance
            // still keeps the parsed duration.
            try {
                String timeVal = jsonObject.optString("duration");
                duration = Integer.parseInt(timeVal);
                String distVal = jsonObject.optString("distance");
                distance = Integer.parseInt(distVal);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Integer division truncates: a duration of 150 shows as 2 and a distance of 1999
            // shows as 1.
            activity.binding.tvDuration.setText(MessageFormat.format("{0}{1}{2}",
                    String.valueOf((duration / 60)), activity.getString(StringIds.space), activity.getString(StringIds.min)));
            activity.binding.tvDistance.setText(MessageFormat.format("{0}{1}{2}",
                    String.valueOf(distance / 1000), activity.getString(StringIds.space), activity.getString(StringIds.km_only)));

            // scheduleRunnable gets the duration before the division by 60.
            activity.scheduleRunnable(duration, System.currentTimeMillis());

        }
    }

    @Override
    public void onFailure(int code, String data) {
    }

    @Override
    public void onFinished() {

    }
}
