/*
 * Callback that turns a travel estimate into the stop list's time and distance labels.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RouteEtaCallback implements ResponseCallback {
    final ShuttleRouteStopsActivity activity;

    RouteEtaCallback(ShuttleRouteStopsActivity activityArg) {
        activity = activityArg;
    }

    ;

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        try {
            if (response != null) {
                if (activity.stopAdapter != null) {
                    // Both values are parsed as whole numbers and divided with integer division,
                    // so a duration of 754 gives "12" and a distance of 1500 gives "1". A missing
                    // key yields an empty string, parsing throws, and the labels stay unchanged.
                    int s = Integer.parseInt(response.optString("duration"));
                    int dist = Integer.parseInt(response.optString("distance"));
                    String duration = String.valueOf(s / 60);
                    String distance = String.valueOf(dist / 1000);
                    activity.stopAdapter.setLabels(duration, distance);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
    }

    @Override
    public void onFinished() {
    }

}
