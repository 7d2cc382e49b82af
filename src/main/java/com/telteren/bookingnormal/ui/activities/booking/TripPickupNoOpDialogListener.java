/*
 * Dialog button handler whose click does nothing, leaving any closing to the dialog itself.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

class TripPickupNoOpDialogListener implements DialogInterface.OnClickListener
{
    final BookingTripPickupActivity activity;

    TripPickupNoOpDialogListener(BookingTripPickupActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
