package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

/**
 * "Go to settings" of the permission dialog: opens this app's settings page, where the refused
 * permission can be granted.
 */
class FutureRequestRetryClickListener implements DialogInterface.OnClickListener {
    final FutureNewRequestActivity activity;

    FutureRequestRetryClickListener(FutureNewRequestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
