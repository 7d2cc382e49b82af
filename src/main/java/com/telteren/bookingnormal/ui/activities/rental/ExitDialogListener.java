/*
 * Leaves the pickup screen: it clears the stored ride id to 0 and resets the ride-active and
 * ride-accepted flags, launches the main screen and finishes this activity.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final RentalTripPickupActivity activity;

    ExitDialogListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setRideId(0);
        activity.preferences.setRideActive(false);
        MainActivity.launch(activity);
        activity.preferences.setRideAccepted(false);
        activity.finish();
    }
}
