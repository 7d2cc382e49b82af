/*
 * Response handler for a pickup-screen call that, on success, ends the rental on this device. It
 * resets the stored timer, opens the main screen, clears the ride-active flag and closes the
 * pickup activity. On failure the user stays on the screen and sees the error message.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class PickupRequestCallback implements ResponseCallback {
    final RentalTripPickupActivity pickupActivity;
    PickupRequestCallback(RentalTripPickupActivity pickupActivity) {
        this.pickupActivity = pickupActivity;
    }

    @Override
    public void onFinished() {
        pickupActivity.showProgress();
    }

    @Override
    public void onSuccess(int responseCode, JSONObject myRide) {
        pickupActivity.hideProgress();
        try {
            pickupActivity.preferences.setTimerStart(0L);
            MainActivity.launch(pickupActivity);
            pickupActivity.preferences.setRideActive(false);
            pickupActivity.finish();
        } catch (Exception e) {
            // An exception from any of these steps is printed, and the steps after it are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        pickupActivity.hideProgress();
        // The error is shown on the screen's root view.
        pickupActivity.messageHelper.showMessage(pickupActivity.binding.getRoot(), errorMessage);
    }
}
