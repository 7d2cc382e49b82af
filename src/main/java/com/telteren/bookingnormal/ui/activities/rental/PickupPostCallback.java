/*
 * Response handler for a pickup-screen network call. Success stores trip status 16 and redraws the
 * status view, and failure shows the server's error message on the root view.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class PickupPostCallback implements ResponseCallback {
    final RentalTripPickupActivity pickupActivity;

    PickupPostCallback(RentalTripPickupActivity pickupActivity) {
        this.pickupActivity = pickupActivity;
    }

    @Override
    public void onFinished() {
        pickupActivity.showProgress();
    }

    @Override
    public void onSuccess(int responseCode, JSONObject myRide) {
        pickupActivity.hideProgress();
        // The status is saved before the view refresh, so the refresh can already see the new
        // value.
        pickupActivity.preferences.setTripStatus(16);
        pickupActivity.updateTripStatusView();
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        pickupActivity.hideProgress();
        pickupActivity.messageHelper.showMessage(pickupActivity.binding.getRoot(), errorMessage);
    }
}
