/*
 * Response handler for the pickup step. On success it records the trip as started, clears the
 * activity's pending-pickup flag and moves to the drop-off screen. On failure it shows the server
 * message in the layout. onFinished shows the progress indicator.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TripPickupBookingCallback implements ResponseCallback {

    final TripPickupActivity activity;

    TripPickupBookingCallback(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {

        activity.showProgress();

    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {

        activity.hideProgress();

        // The started flag and the pending flag are set before DropOffActivity starts and this
        // screen finishes.
        activity.preferences.setTripStarted(true);
        activity.isPickupPending = false;
        DropOffActivity.start(activity);
        activity.finish();

    }

    @Override
    public void onFailure(int statusCode, String message) {

        activity.hideProgress();
        // On failure the pickup screen stays open and its state is unchanged.
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);

    }
}
