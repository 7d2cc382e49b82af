/*
 * Dialog button handler for RentalTripPickupActivity. It closes the dialog, opens MainActivity and
 * finishes the pickup screen. Unlike PickupExitListener, it leaves the floating-widget setting
 * unchanged.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class PickupFinishListener implements DialogInterface.OnClickListener {

    final RentalTripPickupActivity activity;

    PickupFinishListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.finish();
    }
}
