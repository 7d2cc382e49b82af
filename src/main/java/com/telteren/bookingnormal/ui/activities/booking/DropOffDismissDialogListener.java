/*
 * Dialog button handler that closes the dialog it was clicked in, whichever button was pressed.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

class DropOffDismissDialogListener implements DialogInterface.OnClickListener {
    final BookingDropOffActivity activity;

    DropOffDismissDialogListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
