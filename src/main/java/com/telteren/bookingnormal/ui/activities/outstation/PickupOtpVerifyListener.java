/*
 * Checks the OTP typed in the start-trip dialog against the activity's otpCode. An empty field and
 * a mismatch each put an error on the input layout, focus it and keep the dialog open. A match
 * hides the keyboard and closes the dialog, then starts the trip. While PingService is running it
 * posts a start-ride event carrying the ride JSON and shows progress; otherwise it calls the
 * start-trip API with the ride id.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.StringIds;
import app.events.EventBus;
import app.events.OutstationStartRideEvent;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.utils.AppUtils;

import org.json.JSONObject;

/**
 * OK of the start OTP dialog on the outstation pickup: the typed OTP must match the ride's start
 * OTP; then the trip starts, over the socket while PingService runs, otherwise over REST.
 */
class PickupOtpVerifyListener implements View.OnClickListener {
    final OutStationTripPickupActivity activity;
    final EditText input;
    final TextInputLayout inputLayout;
    final Dialog dialog;
    final JSONObject rideJson;

    PickupOtpVerifyListener(OutStationTripPickupActivity activity, EditText input, TextInputLayout inputLayout,
                            Dialog dialog, JSONObject rideJson) {
        this.activity = activity;
        this.input = input;
        this.inputLayout = inputLayout;
        this.dialog = dialog;
        this.rideJson = rideJson;
    }

    @Override
    public void onClick(View v) {
        String typedOtp = input.getText().toString();
        if (TextUtils.isEmpty(typedOtp)) {
            inputLayout.setError(activity.getString(StringIds.val_otp));
            inputLayout.requestFocus();
        } else if (typedOtp.equalsIgnoreCase(activity.otpCode)) {
            activity.hideKeyboard(dialog);
            dialog.dismiss();
            // Whether the service runs is checked at click time, so the path taken follows its
            // state at that moment.
            if (AppUtils.isServiceRunning(activity, PingService.class)) {
                EventBus.getInstance().post(new OutstationStartRideEvent(rideJson.toString()));
                activity.showProgress();
            } else {
                activity.startTripApi(String.valueOf(activity.ride.getId()));
            }
        } else {
            inputLayout.setError(activity.getString(StringIds.val_otp_match));
            inputLayout.requestFocus();
        }
    }
}
