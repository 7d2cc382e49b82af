package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

/**
 * "Go to settings" of the permission dialog: opens this app's settings page, where the refused
 * permission can be granted.
 */
class CorporatePickupRetryListener implements DialogInterface.OnClickListener {
    private final CorporateTripPickupActivity activity;

    CorporatePickupRetryListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
