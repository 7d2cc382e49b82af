/*
 * Response handler for starting the trip from the pickup screen. Success marks the trip as
 * started, turns off the floating widget flag, opens the drop-off screen and finishes this one.
 * Failure shows the error on the root view.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class PickupSubmitCallback implements ResponseCallback {
    final RentalTripPickupActivity pickupActivity;
    PickupSubmitCallback(RentalTripPickupActivity pickupActivity) {
        this.pickupActivity = pickupActivity;
    }

    @Override
    public void onFinished() {
        pickupActivity.showProgress();
    }

    @Override
    public void onSuccess(int responseCode, JSONObject myRide) {
        pickupActivity.hideProgress();
        pickupActivity.preferences.setTripStarted(true);
        pickupActivity.floatingWidgetAllowed = false;
        // The drop-off screen is started before finish, so the user moves straight from pickup to
        // drop-off.
        RentalDropOffActivity.start(pickupActivity);
        pickupActivity.finish();
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        pickupActivity.hideProgress();
        pickupActivity.messageHelper.showMessage(pickupActivity.binding.getRoot(), errorMessage);
    }
}
