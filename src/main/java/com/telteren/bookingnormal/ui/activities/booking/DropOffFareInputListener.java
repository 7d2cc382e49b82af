/*
 * Checks the fare typed into a dialog: an empty field shows an error on the input layout and keeps
 * the dialog open; otherwise the dialog closes and the activity shows a confirmation dialog for
 * the typed text.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.StringIds;

import com.google.android.material.textfield.TextInputLayout;

class DropOffFareInputListener implements View.OnClickListener
{
    final BookingDropOffActivity activity;
    final EditText input;
    final TextInputLayout layout;
    final Dialog dialog;

    DropOffFareInputListener(BookingDropOffActivity activity,
                             EditText input,
                             TextInputLayout layout,
                             Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.layout = layout;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v)
    {
        // The text lands in activity.pendingTripId before the check, so an empty entry still
        // overwrites the previous value.
        activity.pendingTripId = input.getText().toString();
        // TextUtils.isEmpty rejects only zero-length text; spaces or non-numeric text pass and go
        // on unchanged.
        if (TextUtils.isEmpty(activity.pendingTripId))
        {
            layout.setError(activity.getString(StringIds.val_taxi_fare));
            layout.requestFocus();
        }
        else
        {
            dialog.dismiss();
            activity.showConfirmFareDialog(activity.pendingTripId);
        }
    }
}
