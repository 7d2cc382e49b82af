/*
 * Closes the OTP dialog, hiding the soft keyboard first while the dialog is still showing.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Dialog;
import android.view.View;

class CloseOtpDialogListener implements View.OnClickListener {
    final RentalTripPickupActivity activity;
    final Dialog dialog;

    CloseOtpDialogListener(RentalTripPickupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard(dialog);
        dialog.dismiss();
    }
}
