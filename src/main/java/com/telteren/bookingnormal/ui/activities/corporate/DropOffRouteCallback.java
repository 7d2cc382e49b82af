/*
 * Shows the time-and-distance response on the drop-off screen as whole minutes and whole
 * kilometres, then passes the raw duration and the current time to scheduleDelayedTask. A null
 * response does nothing, and failure and finish callbacks are empty.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.telteren.core.network.callback.ResponseCallback;

import java.text.MessageFormat;

import org.json.JSONObject;

import app.common.res.string;

class DropOffRouteCallback implements ResponseCallback {
    final CorporateDropOffActivity activity;

    DropOffRouteCallback(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int responseId, JSONObject data) {
        if (data != null) {
            int time = 0, distance = 0;
            // A missing or non-numeric field throws here; a value parsed before the throw is kept,
            // the other stays 0, and the labels still update.
            try {
                time = Integer.parseInt(data.optString("duration"));
                distance = Integer.parseInt(data.optString("distance"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Integer division truncates: a duration of 150 shows as 2 min and a distance of 2500
            // as 2 km.
            activity.binding.tvDuration.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(time / 60), activity.getString(string.space),
                    activity.getString(string.min)));
            activity.binding.tvDistance.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(distance / 1000), activity.getString(string.space),
                    activity.getString(string.km_only)));

            activity.scheduleDelayedTask(time, System.currentTimeMillis());
        }
    }

    @Override
    public void onFailure(int responseId, String error) {
    }

    @Override
    public void onFinished() {
    }
}
