/*
 * Dialog button handler whose click does nothing, leaving any closing to the dialog itself.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

class DropOffNoOpDialogListener implements DialogInterface.OnClickListener
{
    final BookingDropOffActivity activity;

    DropOffNoOpDialogListener(BookingDropOffActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
