/*
 * Response handler for cancelling a future ride request. On success it stops the request
 * countdown, finishes the screen and launches the main screen. On failure it shows a
 * ride-cancelled dialog when the server message matches a known text, and otherwise shows the
 * message in the layout. onFinished shows the progress indicator.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import app.StringIds;

class FutureRequestCancelCallback implements ResponseCallback {

    final FutureNewRequestActivity activity;

    FutureRequestCancelCallback(FutureNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {

        activity.showProgress();

    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {

        activity.hideProgress();

        // Cancel the request countdown.
        activity.countDownTimer.cancel();

        // Start the Main Activity.
        activity.finish();
        MainActivity.launch(activity);

    }

    @Override
    public void onFailure(int statusCode, String message) {

        activity.hideProgress();

        // The match ignores case and is made against a string resource, so the server text must
        // equal that resource apart from case.
        if (message.equalsIgnoreCase(activity.getString(StringIds.ride_cancel_message_backend))) {

            // No dialog is shown while the activity is finishing.
            if (!activity.isFinishing()) {
                activity.showRideCancelledDialog(message);
            }

        } else {
            activity.messageHelper.showMessage(activity.binding.getRoot(), message);
        }

    }
}
