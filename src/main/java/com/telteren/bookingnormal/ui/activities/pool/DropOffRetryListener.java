/*
 * Dialog button handler that sends the user from PoolDropOffActivity to the app's settings; it
 * does not dismiss the dialog itself.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class DropOffRetryListener implements DialogInterface.OnClickListener {
    final PoolDropOffActivity activity;

    DropOffRetryListener(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
