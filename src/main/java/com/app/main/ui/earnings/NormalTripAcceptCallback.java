package com.app.main.ui.earnings;

import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import app.StringIds;

/**
 * Answer of trip/broadcastaccept: the trip is the driver's now, so the list reloads and the
 * upcoming trips open; a refusal (taken by another driver) is shown.
 */
class NormalTripAcceptCallback implements ResponseCallback {

    final NormalTripFragment fragment;

    NormalTripAcceptCallback(NormalTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        fragment.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        fragment.hideProgress();
        fragment.messageHelper.showMessage(fragment.getString(StringIds.request_accepted));
        fragment.offset = 0;
        fragment.handler.removeCallbacks(fragment.reloadRunnable);
        fragment.loadTrips();
        BookingUpcomingTripActivity.launch(fragment.activity);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        fragment.hideProgress();
        fragment.messageHelper.showMessage(message);
    }
}
