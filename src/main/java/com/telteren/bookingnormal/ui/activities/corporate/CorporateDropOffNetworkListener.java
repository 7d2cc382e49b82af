/*
 * Network callback that turns a request's lifecycle into UI on the drop-off activity. onFinished
 * shows the progress indicator, and both outcomes hide it again. A success then finishes the trip,
 * and a failure shows the server's error text in the activity's root layout.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Handles the drop-off completion request: progress shows while it runs, and a success finishes
 * the trip.
 */
class CorporateDropOffNetworkListener implements ResponseCallback {

    private final CorporateDropOffActivity activity;

    CorporateDropOffNetworkListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override public void onFinished() {
        activity.showProgress();
    }

    @Override public void onSuccess(int status, JSONObject response) {
        activity.hideProgress();
        try {
            // An exception from finishTrip is caught and only printed, so the user sees no message
            // and the screen stays as it is.
            activity.finishTrip();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onFailure(int errorCode, String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.rootLayout, errorMessage);
    }
}
