/*
 * Shows the whole trip's distance and duration on the shuttle detail screen from a distance
 * response; failure and finish leave the views untouched.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import java.text.MessageFormat;
import java.util.Locale;

import org.json.JSONObject;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

class ShuttleEtaCallback implements ResponseCallback {
    final ShuttleUpcomingDetailActivity activity;

    ShuttleEtaCallback(ShuttleUpcomingDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(int code, JSONObject obj) {
        if (obj != null) {
            try {
                // A missing key or non-numeric value makes parseInt throw; the catch below then
                // leaves both views unchanged.
                int seconds = Integer.parseInt(obj.optString("duration"));
                int meters = Integer.parseInt(obj.optString("distance"));
                String km = String.valueOf(meters / 1000);

                // Example: 4000 seconds gives 66 minutes, shown as "1h 6m"; 1800 meters shows "1"
                // followed by the km_only text.
                int minutes = seconds / 60;
                int hours = minutes / 60;
                int mins = minutes % 60;
                activity.binding.tvDistance.setText(MessageFormat.format("{0} {1}",
                        km,
                        activity.getString(StringIds.km_only)));

                // Locale.ENGLISH keeps the digits ASCII regardless of the device locale.
                activity.binding.tvDuration.setText(String.format(Locale.ENGLISH, "%dh %dm", hours, mins));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onFinished() {
    }
}
