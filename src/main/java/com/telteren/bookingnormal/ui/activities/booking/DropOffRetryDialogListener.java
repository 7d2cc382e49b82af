package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

/**
 * "Go to settings" of the permission dialog: opens this app's settings page, where the refused
 * permission can be granted.
 */
class DropOffRetryDialogListener implements DialogInterface.OnClickListener {
    final BookingDropOffActivity activity;

    DropOffRetryDialogListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
