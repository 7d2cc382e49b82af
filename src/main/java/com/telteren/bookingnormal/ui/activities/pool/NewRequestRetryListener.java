/*
 * Dialog button handler that opens the app settings from PoolNewRequestActivity without dismissing
 * the dialog itself.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class NewRequestRetryListener implements DialogInterface.OnClickListener {
    final PoolNewRequestActivity activity;

    NewRequestRetryListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
