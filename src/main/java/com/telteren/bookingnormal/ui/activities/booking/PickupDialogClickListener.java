/*
 * Leaves the pickup flow from a dialog. It dismisses the dialog, resets the timer start to 0 and
 * the arrived flag to false, and clears the saved ride data. It then opens MainActivity and
 * finishes BookingTripPickupActivity.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class PickupDialogClickListener implements DialogInterface.OnClickListener {
    final BookingTripPickupActivity activity;

    PickupDialogClickListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    /**
     * The button index i is never checked, so any button that reports to this listener does the
     * same thing.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.preferences.setTimerStart(0L);
        this.activity.preferences.setArrived(false);
        this.activity.preferences.clearRideData();
        MainActivity.launch(this.activity);
        this.activity.finish();
    }
}
