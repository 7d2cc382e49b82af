/*
 * Response handler for a drop-off request. On success it hides progress and hands off to the
 * activity's finishTripAndOpenPayment. On failure it hides progress and shows the returned message
 * on the drop-off root layout.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import org.json.JSONObject;

import com.telteren.core.network.callback.ResponseCallback;

class DropOffRequestCallback implements ResponseCallback {
    final OutStationDropOffActivity activity;

    DropOffRequestCallback(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // Shows the progress indicator, which both result methods below hide again.
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideProgress();
        // Exceptions thrown while finishing the trip are only printed, so the user stays on this
        // screen.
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
