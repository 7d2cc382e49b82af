/*
 * Dialog button handler that sends the user from PoolTripPickupActivity to the app settings
 * without dismissing the dialog itself.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class TripPickupRetryListener implements DialogInterface.OnClickListener {
    final PoolTripPickupActivity activity;

    TripPickupRetryListener(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
