/*
 * Response handler for a drop-off booking request. On success it hides progress and asks the
 * activity to finish the trip and open payment. On failure it hides progress and shows the
 * server's message on the root layout.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffBookingCallback implements ResponseCallback {
    final OutStationDropOffActivity activity;

    DropOffBookingCallback(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // Progress is shown here and hidden again in onSuccess and onFailure.
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideProgress();
        // Any exception from finishing the trip is printed and swallowed, so the screen stays
        // where it is.
        try {
            activity.finishTripAndOpenPayment();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootLayout, message);
    }
}
