/*
 * Fills the pickup screen's time-away and distance labels from a response holding "duration" and
 * "distance" as strings.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import java.text.MessageFormat;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class PickupRouteInfoCallback implements ResponseCallback {
    final RentalTripPickupActivity activity;

    PickupRouteInfoCallback(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(int responseCode, JSONObject jsonObject) {
        if (jsonObject != null) {
            int duration = 0;
            int distance = 0;
            // A missing or non-numeric value throws and is printed; a value parsed before the
            // failure is kept and the other stays 0, so the labels still show, for example "0
            // min".
            try {
                duration = Integer.parseInt(jsonObject.optString("duration"));
                distance = Integer.parseInt(jsonObject.optString("distance"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Integer division truncates: duration "125" shows 2 min and distance "2500" shows 2
            // km, with each number and unit joined by the space string.
            activity.binding.tvTimeAway.setText(MessageFormat.format("{0}{1}{2}",
                    String.valueOf(duration / 60),
                    activity.getString(StringIds.space),
                    activity.getString(StringIds.min)));

            activity.binding.tvDistance.setText(MessageFormat.format("{0}{1}{2}",
                    String.valueOf(distance / 1000),
                    activity.getString(StringIds.space),
                    activity.getString(StringIds.km_only)));
        }
    }

    @Override
    public void onFailure(int responseCode, String error) {
    }
}
