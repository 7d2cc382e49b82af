package com.telteren.bookingnormal.ui.activities.booking;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * On success the trip state is cleared and the app returns to the main screen.
 */
class TripPickupCompleteCallback implements ResponseCallback
{
    final BookingTripPickupActivity activity;

    TripPickupCompleteCallback(BookingTripPickupActivity activity) { this.activity = activity; }

    @Override public void onFinished() {
        activity.showLoading();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response)
    {
        activity.hideLoading();
        try
        {

            // The timer is reset before the main screen opens and the trip is marked inactive.
            activity.session.setTimerValue(0L);
            MainActivity.launch(activity);
            activity.session.setTripActive(false);
            // Closes this screen so back navigation does not return to the finished trip.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideLoading();
        activity.messageHelper.showError(activity.binding.rootLayout, message);
    }
}
