/*
 * Dialog button handler that dismisses the dialog, opens the main screen through
 * MainActivity.launch, and then finishes the drop-off activity.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class DropOffExitDialogListener implements DialogInterface.OnClickListener {
    final BookingDropOffActivity activity;

    DropOffExitDialogListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.finish();
    }
}
