/*
 * Close handler for a dialog on the pickup screen; it hides the keyboard for that dialog before
 * dismissing it.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Dialog;
import android.view.View;

class PickupDialogDismissClickListener implements View.OnClickListener {
    final BookingTripPickupActivity activity;
    final Dialog dialog;

    PickupDialogDismissClickListener(BookingTripPickupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard(dialog);
        dialog.dismiss();
    }
}
