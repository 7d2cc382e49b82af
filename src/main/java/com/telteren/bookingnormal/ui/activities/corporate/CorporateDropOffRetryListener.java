package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

/**
 * "Go to settings" of the permission dialog: opens this app's settings page, where the refused
 * permission can be granted.
 */
class CorporateDropOffRetryListener implements DialogInterface.OnClickListener {
    private final CorporateDropOffActivity activity;

    CorporateDropOffRetryListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
