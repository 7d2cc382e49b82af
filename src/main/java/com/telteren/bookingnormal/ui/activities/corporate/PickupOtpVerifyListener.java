/*
 * Checks the code typed into the start-trip dialog against the activity's otp. On a match it
 * starts the ride either through the event bus or by a direct request; an empty field shows the
 * val_otp error and keeps the dialog open.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.StringIds;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.utils.AppUtils;

import org.json.JSONObject;

import app.events.CorporateStartRideEvent;
import app.events.EventBus;

class PickupOtpVerifyListener implements View.OnClickListener {
    final CorporateTripPickupActivity activity;
    final EditText otpField;
    final TextInputLayout otpLayout;
    final Dialog dialog;
    final JSONObject rideObject;

    PickupOtpVerifyListener(CorporateTripPickupActivity activity, EditText otpField, TextInputLayout otpLayout, Dialog dialog, JSONObject rideObject) {
        this.activity = activity;
        this.otpField = otpField;
        this.otpLayout = otpLayout;
        this.dialog = dialog;
        this.rideObject = rideObject;
    }

    @Override
    public void onClick(View v) {
        String value = otpField.getText().toString();
        if (TextUtils.isEmpty(value)) {
            otpLayout.setError(activity.getString(StringIds.val_otp));
            otpLayout.requestFocus();
        } else {
            // The comparison ignores case, so "ab12" matches "AB12". If activity.otp is null,
            // equalsIgnoreCase returns false and the val_otp_match error is shown with the dialog
            // left open.
            if (value.equalsIgnoreCase(activity.otp)) {
                activity.hideKeyboard(dialog);
                dialog.dismiss();
                // When PingService is running, the ride JSON text is posted as a
                // CorporateStartRideEvent and progress is shown, leaving the start to whatever
                // handles that event. Otherwise startTripRequest is called with the ride id as a
                // string.
                if (AppUtils.isServiceRunning(activity, PingService.class)) {
                    CorporateStartRideEvent event = new CorporateStartRideEvent(rideObject.toString());
                    EventBus.getInstance().post(event);
                    activity.showProgress();
                } else {
                    activity.startTripRequest(String.valueOf(activity.ride.getId()));
                }
            } else {
                otpLayout.setError(activity.getString(StringIds.val_otp_match));
                otpLayout.requestFocus();
            }
        }
    }
}
