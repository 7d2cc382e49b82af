/*
 * Handles the trip status update from the pickup screen: success stores status 2 and refreshes the
 * activity's action button, failure shows the message on the root view. onFinished shows progress
 * and both outcomes hide it.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TripPickupStatusCallback implements ResponseCallback
{
    final BookingTripPickupActivity activity;

    TripPickupStatusCallback(BookingTripPickupActivity activity) { this.activity = activity; }

    @Override public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response)
    {
        activity.hideProgress();
        // Written before updateActionButton, so the refresh runs after the stored status has
        // changed.
        activity.preferences.setTripStatus(2);
        activity.updateActionButton();
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
