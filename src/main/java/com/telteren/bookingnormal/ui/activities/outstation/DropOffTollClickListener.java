/*
 * Checks and submits the amount typed in the toll dialog built by showAddTollDialog.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.StringIds;

/**
 * OK of the toll dialog: an empty amount keeps the dialog open with an error, any other amount is
 * added to the trip.
 */
class DropOffTollClickListener implements View.OnClickListener {
    final OutStationDropOffActivity activity;
    final EditText tollInput;
    final TextInputLayout inputLayout;
    final Dialog dialog;

    DropOffTollClickListener(OutStationDropOffActivity activity, EditText tollInput, TextInputLayout inputLayout, Dialog dialog) {
        this.activity = activity;
        this.tollInput = tollInput;
        this.inputLayout = inputLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is already limited by the dialog's DecimalDigitsInputFilter; only emptiness is
        // checked here.
        String amount = tollInput.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            // The error and the focus stay on the input, and the dialog is not dismissed.
            inputLayout.setError(activity.getString(StringIds.val_add_toll));
            inputLayout.requestFocus();
        } else {
            // The keyboard is hidden first, while the dialog window still has focus. addToll sends
            // nothing when no driver position is known.
            activity.hideKeyboard(dialog);
            dialog.dismiss();
            activity.addToll(amount);
        }
    }
}
