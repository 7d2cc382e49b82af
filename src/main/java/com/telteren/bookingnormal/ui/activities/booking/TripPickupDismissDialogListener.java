package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the dialog that fired it, regardless of which button was used.
 */
class TripPickupDismissDialogListener implements DialogInterface.OnClickListener
{
    final BookingTripPickupActivity activity;

    TripPickupDismissDialogListener(BookingTripPickupActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
