/*
 * Verify handler of the OTP dialog. An empty code or a code that differs from the activity's
 * otpCode sets an error and keeps the dialog open. A match (ignoring case) hides the keyboard,
 * closes the dialog and starts the ride. When PingService is running, the start is posted as a
 * DriverStartRideEvent carrying the ride JSON and the countdown stops. Otherwise the activity's
 * startTrip is called with the ride id.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.utils.AppUtils;

import org.json.JSONObject;

import app.StringIds;
import app.events.EventBus;
import app.events.DriverStartRideEvent;

class PickupOtpVerifyClickListener implements View.OnClickListener {
    final BookingTripPickupActivity activity;
    final EditText input;
    final TextInputLayout inputLayout;
    final Dialog dialog;
    /**
     * The event payload is this object's string form.
     */
    final JSONObject rideJson;

    PickupOtpVerifyClickListener(BookingTripPickupActivity activity, EditText input,
                                 TextInputLayout inputLayout, Dialog dialog, JSONObject rideJson) {
        this.activity = activity;
        this.input = input;
        this.inputLayout = inputLayout;
        this.dialog = dialog;
        this.rideJson = rideJson;
    }

    @Override
    public void onClick(View v) {
        String inpOtp = input.getText().toString();
        if (TextUtils.isEmpty(inpOtp)) {
            // The error is set on the layout and focus is moved to it so the user can retry in the
            // same dialog.
            inputLayout.setError(activity.getString(StringIds.val_otp));
            inputLayout.requestFocus();
        } else if (inpOtp.equalsIgnoreCase(activity.otpCode)) {
            activity.hideKeyboard(dialog);
            dialog.dismiss();
            if (AppUtils.isServiceRunning(activity, PingService.class)) {
                DriverStartRideEvent event = new DriverStartRideEvent(rideJson.toString());
                EventBus.getInstance().post(event);
                activity.stopCountDown();
            } else {
                activity.startTrip(String.valueOf(activity.ride.getId()));
            }
        } else {
            inputLayout.setError(activity.getString(StringIds.val_otp_match));
            inputLayout.requestFocus();
        }
    }
}
