/*
 * Confirms a cancellation: it closes the dialog and then reports the activity's current ride id to
 * onTripCancelled, so ride must already be loaded when this button is pressed.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class CancelConfirmListener implements DialogInterface.OnClickListener {
    final PoolTripPickupActivity activity;

    CancelConfirmListener(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.onTripCancelled(activity.ride.getId());
    }
}
