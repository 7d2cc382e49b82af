/*
 * Response handler for the SOS request in BookingDropOffActivity; both outcomes report on the
 * container view and close any progress display.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import org.json.JSONObject;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

/**
 * Shows the SOS confirmation, or the failure message. The start hook does nothing.
 */
class SosResponseCallback implements ResponseCallback {
    final BookingDropOffActivity activity;

    SosResponseCallback(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        // hideProgress runs even though onFinished shows no progress here.
        activity.hideProgress();

        try {
            // The message is shown inside a try, so an error there is printed instead of thrown.
            activity.messageHelper.showMessage(activity.binding.container, activity.getString(StringIds.sos_message));
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();

        try {
            activity.messageHelper.showMessage(activity.binding.container, message);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
