/*
 * Response handler for a toll request from BookingDropOffActivity. Progress is shown in onFinished
 * and hidden in both outcomes, then the container shows either the toll success text or the
 * server's failure message.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import org.json.JSONObject;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

class TollResponseCallback implements ResponseCallback {
    final BookingDropOffActivity activity;

    TollResponseCallback(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgress();

        activity.messageHelper.showMessage(activity.binding.container, activity.getString(StringIds.toll_success_message));
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.container, message);
    }
}
