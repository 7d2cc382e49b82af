package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

/**
 * Retries the drop-off flow when the dialog button is pressed.
 */
class DropOffRetryDialogListener implements DialogInterface.OnClickListener {
    final BookingDropOffActivity activity;

    DropOffRetryDialogListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
