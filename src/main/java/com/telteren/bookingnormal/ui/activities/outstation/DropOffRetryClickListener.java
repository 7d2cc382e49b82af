package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

/**
 * "Go to settings" of the permission dialog: opens this app's settings page, where the refused
 * permission can be granted.
 */
class DropOffRetryClickListener implements DialogInterface.OnClickListener {
    final OutStationDropOffActivity activity;

    DropOffRetryClickListener(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
