/*
 * Dialog button listener that leaves the pickup screen. It dismisses the dialog, sets the stored
 * timer start to 0, clears the ride-active and trip-started flags, launches MainActivity and
 * finishes this activity.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class PickupExitDialogListener implements DialogInterface.OnClickListener {
    final CorporateTripPickupActivity activity;
    PickupExitDialogListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setTimerStart(0);
        activity.preferences.setRideActive(false);
        MainActivity.launch(activity);
        activity.preferences.setTripStarted(false);
        activity.finish();
    }
}
