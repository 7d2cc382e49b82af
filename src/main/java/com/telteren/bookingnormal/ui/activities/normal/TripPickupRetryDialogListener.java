package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

/**
 * "Go to settings" of the permission dialog: opens this app's settings page, where the refused
 * permission can be granted.
 */
class TripPickupRetryDialogListener implements DialogInterface.OnClickListener {

    final TripPickupActivity activity;

    TripPickupRetryDialogListener(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.openAppSettings();

    }
}
