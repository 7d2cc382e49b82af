/*
 * Checks the OTP typed into the pickup dialog against the activity's expected OTP and, on a match,
 * starts the rental ride.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.StringIds;
import app.events.EventBus;
import app.events.RentalStartRideEvent;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.utils.AppUtils;

import org.json.JSONObject;

class OtpConfirmClickListener implements View.OnClickListener {
    final RentalTripPickupActivity activity;
    final EditText otpInput;
    final TextInputLayout inputLayout;
    final Dialog dialog;
    final JSONObject rideData;

    OtpConfirmClickListener(RentalTripPickupActivity activity, EditText otpInput, TextInputLayout inputLayout, Dialog dialog, JSONObject rideData) {
        this.activity = activity;
        this.otpInput = otpInput;
        this.inputLayout = inputLayout;
        this.dialog = dialog;
        this.rideData = rideData;
    }

    @Override
    public void onClick(View v) {
        String otpValue = otpInput.getText().toString();
        // An empty entry and a wrong entry each show an error on the input layout and keep the
        // dialog open.
        if (TextUtils.isEmpty(otpValue)) {
            inputLayout.setError(activity.getString(StringIds.val_otp));
            inputLayout.requestFocus();
        } else {
            // Comparison ignores case, so "ab12" matches "AB12".
            if (otpValue.equalsIgnoreCase(activity.otp)) {
                // The keyboard is hidden before dismissal, while the dialog still exists.
                activity.hideKeyboard(dialog);
                dialog.dismiss();
                // When PingService is running, the ride data JSON is posted as a
                // RentalStartRideEvent on the event bus and only a progress indicator is shown
                // here. Otherwise the ride is started directly through startRide with the ride id.
                if (AppUtils.isServiceRunning(activity, PingService.class)) {
                    RentalStartRideEvent event = new RentalStartRideEvent(rideData.toString());
                    EventBus.getInstance().post(event);
                    activity.showProgress();
                } else {
                    activity.startRide(String.valueOf(activity.ride.getId()));
                }
            } else {
                inputLayout.setError(activity.getString(StringIds.val_otp_match));
                inputLayout.requestFocus();
            }
        }
    }
}
