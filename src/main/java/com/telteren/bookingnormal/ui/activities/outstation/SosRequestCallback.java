/*
 * Response handler for the SOS request on the drop-off screen. Both results hide progress and show
 * a message on the root layout: a fixed SOS string on success, the server's text on failure.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import org.json.JSONObject;

import app.base.R;
import com.telteren.core.network.callback.ResponseCallback;

class SosRequestCallback implements ResponseCallback {
    final OutStationDropOffActivity activity;

    SosRequestCallback(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing: unlike the other callbacks, it does not show progress, yet both result methods
     * still call hideProgress.
     */
    @Override
    public void onFinished() {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideProgress();
        try {
            // Showing the message is wrapped in try, so any exception is printed instead of
            // crashing.
            activity.messageHelper.showMessage(activity.binding.rootLayout, activity.getString(R.string.sos_message));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        try {
            activity.messageHelper.showMessage(activity.binding.rootLayout, message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
