/*
 * Dialog button handler that dismisses the dialog, opens the main screen and finishes the pickup
 * activity, without touching any stored ride flags.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class PickupExitDialogListener implements DialogInterface.OnClickListener {
    final BookingTripPickupActivity activity;

    PickupExitDialogListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.finish();
    }
}
