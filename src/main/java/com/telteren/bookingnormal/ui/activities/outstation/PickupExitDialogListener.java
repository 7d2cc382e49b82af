/*
 * Handles OK on the dialog shown when the rider cancelled the outstation ride: it closes the
 * dialog, opens the main screen, marks the stored ride inactive and finishes the pickup screen.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * OK of the "cancelled by the rider" dialog on the outstation pickup: the ride is no longer
 * active and the driver returns to the main screen.
 */
class PickupExitDialogListener implements DialogInterface.OnClickListener {
    final OutStationTripPickupActivity activity;

    PickupExitDialogListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        // Only the ride flag is cleared here; the timer and request values keep what was stored.
        activity.preferences.setRideActive(false);
        activity.finish();
    }
}
