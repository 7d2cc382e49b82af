package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

/**
 * "Go to settings" of the permission dialog: opens this app's settings page, where the refused
 * permission can be granted.
 */
class NewRequestRetryClickListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    NewRequestRetryClickListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
