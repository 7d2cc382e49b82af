/*
 * Reports the outcome of a request made for a RentalDropOffActivity; both outcomes hide the
 * progress indicator before showing a message on the screen's root view.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import org.json.JSONObject;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

/**
 * Shows a confirmation snackbar once the SOS request succeeds; on failure, shows the error message.
 */
class SosMessageCallback implements ResponseCallback {
    final RentalDropOffActivity activity;

    SosMessageCallback(RentalDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        activity.hideProgress();
        try {
            activity.messageHelper.showMessage(
                    activity.binding.getRoot(),
                    activity.getString(StringIds.sos_message));
        } catch (Exception e) {
            // Errors from showing the message are printed, not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        activity.hideProgress();
        try {
            activity.messageHelper.showMessage(activity.binding.getRoot(), message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens on finish; progress is left as onSuccess or onFailure set it.
     */
    @Override
    public void onFinished() {
    }
}
