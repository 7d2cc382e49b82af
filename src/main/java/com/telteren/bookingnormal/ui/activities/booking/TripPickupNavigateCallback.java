/*
 * Moves from the pickup screen to DropOffActivity once the server accepts the request: it marks
 * the trip started in preferences, clears the activity's showFloatingWidget flag, starts
 * DropOffActivity and finishes this screen. onFinished shows progress; a failure hides it, shows
 * the message and keeps the screen.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TripPickupNavigateCallback implements ResponseCallback
{
    final BookingTripPickupActivity activity;

    TripPickupNavigateCallback(BookingTripPickupActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response)
    {
        activity.hideProgress();
        activity.preferences.setTripStarted(true);
        // Cleared before finish(), so any teardown code in the activity that reads this flag
        // already sees false.
        activity.showFloatingWidget = false;
        DropOffActivity.start(activity);
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String message)
    {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
