/*
 * Validates the toll entry in a dialog. Empty text shows an error on the input layout and keeps
 * the dialog open; otherwise the dialog closes, the keyboard is hidden and the text goes to
 * fetchLocationThenEnd.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.StringIds;

import com.google.android.material.textfield.TextInputLayout;

class DropOffTollAddListener implements View.OnClickListener {
    final CorporateDropOffActivity activity;
    final EditText tollField;
    final TextInputLayout tollLayout;
    final Dialog dialog;

    DropOffTollAddListener(CorporateDropOffActivity activity, EditText tollField, TextInputLayout tollLayout, Dialog dialog) {
        this.activity = activity;
        this.tollField = tollField;
        this.tollLayout = tollLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String value = tollField.getText().toString();
        // Only zero-length text is rejected, so a value such as " " passes and is handed on as
        // typed, with no number parsing here.
        if (TextUtils.isEmpty(value)) {
            tollLayout.setError(activity.getString(StringIds.val_add_toll));
            tollLayout.requestFocus();
        } else {
            dialog.dismiss();
            activity.hideKeyboard(dialog);
            activity.fetchLocationThenEnd(value);
        }
    }
}
