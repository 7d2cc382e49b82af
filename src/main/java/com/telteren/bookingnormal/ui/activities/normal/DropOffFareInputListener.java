/*
 * Validates the fare typed into a dialog. An empty entry puts an error on the input layout,
 * focuses it and keeps the dialog open. A non-empty entry closes the dialog and opens the fare
 * confirmation with that value.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.StringIds;

import com.google.android.material.textfield.TextInputLayout;

class DropOffFareInputListener implements View.OnClickListener {
    final DropOffActivity activity;
    final EditText inputField;
    final TextInputLayout inputLayout;
    final Dialog dialog;

    DropOffFareInputListener(final DropOffActivity activity,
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
        // The raw text is stored on the activity before validation, so after every click tripFare
        // holds whatever was entered, empty or not.
        activity.tripFare = inputField.getText().toString();
        if (TextUtils.isEmpty(activity.tripFare)) {
            inputLayout.setError(activity.getString(StringIds.val_taxi_fare));
            inputLayout.requestFocus();
        } else {
            dialog.dismiss();
            activity.showConfirmFareDialog(activity.tripFare);
        }
    }
}
