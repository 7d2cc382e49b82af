/*
 * Validates the toll amount typed into the drop-off dialog. When an amount is present, it closes
 * the dialog, hides the keyboard and requests the last location, passing the amount on as a
 * string.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.StringIds;

import com.google.android.material.textfield.TextInputLayout;

class TollInputClickListener implements View.OnClickListener {
    final RentalDropOffActivity activity;
    final EditText tollInput;
    final TextInputLayout inputLayout;
    final Dialog dialog;

    TollInputClickListener(RentalDropOffActivity activity, EditText tollInput, TextInputLayout inputLayout, Dialog dialog) {
        this.activity = activity;
        this.tollInput = tollInput;
        this.inputLayout = inputLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String tollAmount = tollInput.getText().toString();
        // Only emptiness is checked here; the text is not parsed, so any non-empty entry is
        // forwarded as typed. An empty entry shows an error and keeps the dialog open.
        if (TextUtils.isEmpty(tollAmount)) {
            inputLayout.setError(activity.getString(StringIds.val_add_toll));
            inputLayout.requestFocus();
        } else {
            dialog.dismiss();
            activity.hideKeyboard(dialog);
            activity.fetchLastLocation(tollAmount);
        }
    }
}
