/*
 * Exit confirm handler for the pickup screen. It dismisses the dialog, opens the main screen,
 * clears the ride-active flag in preferences and finishes this activity. The request flag and
 * timer start are left unchanged.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class PickupExitConfirmListener implements DialogInterface.OnClickListener {
    final BookingTripPickupActivity activity;

    PickupExitConfirmListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.preferences.setRideActive(false);
        activity.finish();
    }
}
