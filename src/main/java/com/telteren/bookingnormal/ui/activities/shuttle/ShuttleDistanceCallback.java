/*
 * Fills one row of the stops list with travel time and distance from a distance response; position
 * picks the row.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class ShuttleDistanceCallback implements ResponseCallback {
    final ShuttleUpcomingDetailActivity activity;
    final int position;

    ShuttleDistanceCallback(ShuttleUpcomingDetailActivity a, int pos) {
        activity = a;
        position = pos;
    }

    @Override
    public void onSuccess(int code, JSONObject obj) {
        if (obj != null) {
            try {
                // optString gives an empty string for a missing key, which parseInt rejects; that
                // exception is caught below and the row is left unchanged.
                int seconds = Integer.parseInt(obj.optString("duration"));
                int meters = Integer.parseInt(obj.optString("distance"));
                // Integer division truncates: 2750 meters gives "2" km, and 359 seconds gives 5
                // minutes.
                String km = String.valueOf(meters / 1000);
                activity.stopsAdapter.updateEta(position, seconds / 60, km);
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
