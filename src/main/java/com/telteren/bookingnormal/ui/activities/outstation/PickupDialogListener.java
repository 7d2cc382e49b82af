/*
 * Handles OK on the dialog shown when the admin cancelled the outstation ride: it closes the
 * dialog, opens the main screen and finishes the pickup screen, and it leaves the stored ride,
 * request and timer values as they are.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * OK of the "cancelled by the admin" dialog on the outstation pickup: returns to the main screen.
 */
class PickupDialogListener implements DialogInterface.OnClickListener {
    final OutStationTripPickupActivity activity;

    PickupDialogListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.finish();
    }
}
