/*
 * Dialog button handler for RentalTripPickupActivity. It closes the dialog, opens MainActivity,
 * turns off the floating-widget flag in preferences and finishes the pickup screen.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class PickupExitListener implements DialogInterface.OnClickListener {

    final RentalTripPickupActivity activity;

    PickupExitListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.preferences.setFloatingWidgetAllowed(false);
        activity.finish();
    }
}
