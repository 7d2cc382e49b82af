/*
 * Handles the reply to a request sent from CorporateTripPickupActivity. On success it clears the
 * stored timer start, opens MainActivity, marks the driver offline and closes the pickup screen.
 * On failure it hides progress and shows the message on the root view.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class PickupResponseCallback implements ResponseCallback {

    final CorporateTripPickupActivity activity;

    PickupResponseCallback(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        activity.hideProgress();
        try {
            // With the timer start at 0, the next request's countdown in
            // CorporateNewRequestActivity starts fresh instead of resuming.
            activity.preferences.setTimerStart(0);
            MainActivity.launch(activity);
            activity.preferences.setOnline(false);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }

}
