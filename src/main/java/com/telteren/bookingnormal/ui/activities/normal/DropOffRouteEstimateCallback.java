/*
 * Handles the route estimate response on the drop-off screen. It reads duration and distance as
 * integers and shows them as whole minutes (duration / 60) and kilometres (distance / 1000). When
 * the duration is at least one minute and the multiple-call preference is off, it starts the
 * activity's countdown for the full duration. The failure and finish callbacks do nothing.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ResponseCallback;

import java.text.MessageFormat;

import org.json.JSONObject;

import app.StringIds;

class DropOffRouteEstimateCallback implements ResponseCallback {

    final DropOffActivity activity;

    DropOffRouteEstimateCallback(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {

        if(response != null){

            // Both values stay 0 if parsing throws. A bad duration also skips the distance parse,
            // so both then show as 0.
            int duration = 0, distance = 0;

            try{

                duration = Integer.parseInt(response.optString("duration"));
                distance = Integer.parseInt(response.optString("distance"));

            }catch(Exception e){
                e.printStackTrace();
            }

            // Integer division truncates, so a duration of "150" shows 2 min and a distance of
            // "2500" shows 2 km.
            activity.binding.tvDuration.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(duration / 60), activity.getString(StringIds.space), activity.getString(StringIds.min)));
            activity.binding.tvDistance.setText(MessageFormat.format("{0}{1}{2}", String.valueOf(distance / 1000), activity.getString(StringIds.space), activity.getString(StringIds.km_only)));

            int durationInMin = duration / 60;

            // A duration under 60 gives 0 minutes, and no countdown starts.
            if(durationInMin > 0){

                if (!activity.preferences.getBoolean("call_distance_api_multiple", false)) {

                    // The countdown gets duration times 1000, so 150 becomes 150000.
                    activity.startCountdown(duration * 1000);

                }

            }

        }

    }

    @Override
    public void onFailure(int statusCode, String message) {}

    @Override
    public void onFinished() {}

}
