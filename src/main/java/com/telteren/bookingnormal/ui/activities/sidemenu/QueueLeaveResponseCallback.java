/*
 * Handles the reply to leaving the queue. Success shows the leave message, records when it
 * happened and clears the stored queue number, then leaves the screen. Failure only shows the
 * error.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import org.json.JSONObject;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

class QueueLeaveResponseCallback implements ResponseCallback {

    final QueueWaitingActivity activity;

    QueueLeaveResponseCallback(final QueueWaitingActivity activity) {
        this.activity = activity;
    }

    /**
     * No progress indicator is shown for this request.
     */
    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.messageHelper.showMessage(StringIds.leave_message);
        // The leave time is stored as epoch milliseconds under the same key used for entering the
        // queue.
        activity.preferences.putLong("queue_enter_or_leave_time", System.currentTimeMillis());
        // "-1" replaces the stored queue number before the screen closes.
        activity.preferences.putString("queue_number", "-1");
        activity.onBackPressed();
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
