/*
 * Confirm handler for cancelling on the pickup screen. It dismisses the dialog and resets the
 * saved timer start to 0. It clears the request-active and ride-active flags in preferences, then
 * opens the main screen and finishes this activity.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class PickupCancelConfirmListener implements DialogInterface.OnClickListener {
    final BookingTripPickupActivity activity;

    PickupCancelConfirmListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setTimerStart(0L);
        activity.preferences.setRequestActive(false);
        activity.preferences.setRideActive(false);
        MainActivity.launch(activity);
        activity.finish();
    }
}
