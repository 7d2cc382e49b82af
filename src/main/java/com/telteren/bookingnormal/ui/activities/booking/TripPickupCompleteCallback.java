/*
 * Ends a ride after a successful completion request: it resets the stored timer start, opens
 * MainActivity, marks the ride inactive and closes this screen. onFinished shows progress and both
 * outcomes hide it; a failure shows the message and leaves the screen open.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TripPickupCompleteCallback implements ResponseCallback
{
    final BookingTripPickupActivity activity;

    TripPickupCompleteCallback(BookingTripPickupActivity activity) { this.activity = activity; }

    @Override public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response)
    {
        activity.hideProgress();
        // An exception stops the remaining steps and is only printed, so a throw from launch
        // leaves the ride still marked active.
        try
        {

            activity.preferences.setTimerStart(0L);
            MainActivity.launch(activity);
            activity.preferences.setRideActive(false);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
