/*
 * Checks the one-time code typed into a dialog against the trip activity's otpCode and, on a
 * match, starts the ride. An empty entry or a mismatch sets an error on the input layout and keeps
 * the dialog open. A match hides the keyboard, dismisses the dialog and starts the trip either
 * through an event or through a REST call.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.utils.AppUtils;
import app.StringIds;
import app.events.DriverStartRideEvent;
import app.events.EventBus;

import org.json.JSONObject;

class OtpVerifyClickListener implements View.OnClickListener {
    final TripPickupActivity tripActivity;
    final EditText otpInput;
    final TextInputLayout otpLayout;
    final Dialog otpDialog;
    final JSONObject rideJson;

    OtpVerifyClickListener(TripPickupActivity activity, EditText input, TextInputLayout layout, Dialog dialog, JSONObject json) {
        this.tripActivity = activity;
        this.otpInput = input;
        this.otpLayout = layout;
        this.otpDialog = dialog;
        this.rideJson = json;
    }

    @Override
    public void onClick(View view) {
        String enteredOtp = otpInput.getText().toString();
        if (TextUtils.isEmpty(enteredOtp)) {
            otpLayout.setError(tripActivity.getString(StringIds.val_otp));
            otpLayout.requestFocus();
        } else if (enteredOtp.equalsIgnoreCase(tripActivity.otpCode)) {
            tripActivity.hideKeyboard(otpDialog);
            otpDialog.dismiss();
            // With the ping service running, the start is sent as an event and the ETA countdown
            // stops; otherwise the trip is started through trip/start.
            if (AppUtils.isServiceRunning(tripActivity, PingService.class)) {
                // The event payload is the ride JSON given to the constructor.
                DriverStartRideEvent startEvent = new DriverStartRideEvent(rideJson.toString());
                EventBus.getInstance().post(startEvent);
                tripActivity.stopCountDown();
            } else {
                // This path uses the id of the activity's ride, so ride must already be loaded.
                tripActivity.startTrip(String.valueOf(tripActivity.ride.getId()));
            }
        } else {
            otpLayout.setError(tripActivity.getString(StringIds.val_otp_match));
            otpLayout.requestFocus();
        }
    }
}
