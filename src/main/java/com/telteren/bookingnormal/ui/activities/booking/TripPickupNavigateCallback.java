package com.telteren.bookingnormal.ui.activities.booking;

import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * On success the driver is marked available and the screen moves to the drop-off flow.
 */
class TripPickupNavigateCallback implements ResponseCallback
{
    final BookingTripPickupActivity activity;

    TripPickupNavigateCallback(BookingTripPickupActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onFinished() {
        activity.showLoading();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response)
    {
        activity.hideLoading();
        activity.session.setAvailable(true);
        // Cleared before finishing, so the floating widget is not shown for this screen.
        activity.showFloatingWidget = false;
        DropOffActivity.launch(activity);
        // Finishes this screen so back navigation does not return to pickup.
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String message)
    {
        activity.hideLoading();
        activity.messageHelper.showError(activity.binding.getRoot(), message);
    }
}
