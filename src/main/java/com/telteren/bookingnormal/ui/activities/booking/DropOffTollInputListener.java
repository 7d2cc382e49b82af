/*
 * Checks the toll amount typed into a dialog: empty input shows an error and keeps the dialog
 * open; otherwise the dialog closes, the keyboard is hidden and the raw text goes to the
 * activity's requestLocationForCompletion.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.StringIds;

import com.google.android.material.textfield.TextInputLayout;

class DropOffTollInputListener implements View.OnClickListener
{
    final BookingDropOffActivity activity;
    final EditText input;
    final TextInputLayout layout;
    final Dialog dialog;

    DropOffTollInputListener(BookingDropOffActivity activity,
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
        // Kept in a local, unlike DropOffFareInputListener, so a rejected entry leaves nothing
        // behind on the activity.
        String tollFare = input.getText().toString();
        // Only zero-length text is rejected; whitespace or non-numeric text passes through as
        // typed.
        if (TextUtils.isEmpty(tollFare))
        {
            layout.setError(activity.getString(StringIds.val_add_toll));
            layout.requestFocus();
        }
        else
        {
            dialog.dismiss();
            activity.hideKeyboard(dialog);
            activity.requestLocationForCompletion(tollFare);
        }
    }
}
