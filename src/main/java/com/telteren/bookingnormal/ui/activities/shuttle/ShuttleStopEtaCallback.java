/*
 * Callback that shows the time to a stop on the stop detail screen as a whole number of minutes
 * followed by " min away".
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class ShuttleStopEtaCallback implements ResponseCallback {
    final ShuttleRouteStopDetailActivity activity;

    ShuttleStopEtaCallback(ShuttleRouteStopDetailActivity activityArg) {
        activity = activityArg;
    }

    ;

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        if (response != null) {
            try {
                // Integer division truncates, so 150 becomes "2 min away". A missing or
                // non-numeric duration throws, and the text is left unchanged.
                int s = Integer.parseInt(response.optString("duration")) / 60;
                String duration = String.valueOf(s).concat(" min away");
                activity.binding.tvEta.setText(duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
    }

    @Override
    public void onFinished() {
    }

}
