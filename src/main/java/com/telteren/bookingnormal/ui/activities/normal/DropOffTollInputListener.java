/*
 * Validates a toll amount typed into a dialog. Empty input puts an error on the input layout,
 * focuses it and keeps the dialog open. Otherwise the dialog closes, the keyboard is hidden and
 * the activity fetches the location for the trip, passing the toll along.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.StringIds;

import com.google.android.material.textfield.TextInputLayout;

class DropOffTollInputListener implements View.OnClickListener {
    final DropOffActivity activity;
    final EditText inputField;
    final TextInputLayout inputLayout;
    final Dialog dialog;

    DropOffTollInputListener(final DropOffActivity activity,
                             final EditText inputField,
                             final TextInputLayout inputLayout,
                             final Dialog dialog) {
        this.activity = activity;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike the fare text, the toll stays local and is not stored on the activity; it reaches
        // the trip only through fetchLocationForTrip.
        String toll = inputField.getText().toString();
        if (TextUtils.isEmpty(toll)) {
            inputLayout.setError(activity.getString(StringIds.val_add_toll));
            inputLayout.requestFocus();
        } else {
            dialog.dismiss();
            activity.hideKeyboard(dialog);
            activity.fetchLocationForTrip(toll);
        }
    }
}
