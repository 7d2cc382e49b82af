/*
 * Handles OK on the dialog shown when the outstation ride was already cancelled: it closes the
 * dialog, resets the stored timer and the request and ride flags, then opens the main screen and
 * finishes the pickup screen.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * OK of the "ride already cancelled" dialog on the outstation pickup: clears the request state
 * and returns to the main screen.
 */
class PickupCancelDialogListener implements DialogInterface.OnClickListener {
    final OutStationTripPickupActivity activity;

    PickupCancelDialogListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // All three stored values are reset before MainActivity is launched.
        activity.preferences.setTimerStart(0L);
        activity.preferences.setRequestActive(false);
        activity.preferences.setRideActive(false);
        MainActivity.launch(activity);
        activity.finish();
    }
}
