package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

/**
 * Dialog button handler that dismisses the dialog that fired it, whichever button was pressed.
 */
class TripPickupCloseDialogListener implements DialogInterface.OnClickListener
{
    final BookingTripPickupActivity activity;

    TripPickupCloseDialogListener(BookingTripPickupActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
