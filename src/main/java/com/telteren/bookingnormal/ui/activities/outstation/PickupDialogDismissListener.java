/*
 * Closes the start OTP dialog on cancel, hiding the soft keyboard through the activity first so it
 * does not stay open once the dialog's input is gone.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel of the start OTP dialog: hides the keyboard and closes the dialog.
 */
class PickupDialogDismissListener implements View.OnClickListener {
    final OutStationTripPickupActivity activity;
    final Dialog dialog;

    PickupDialogDismissListener(OutStationTripPickupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden while the dialog is still showing, before the dismiss below.
        activity.hideKeyboard(dialog);
        dialog.dismiss();
    }
}
