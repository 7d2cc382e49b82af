/*
 * Dialog button handler for PoolTripPickupActivity that only dismisses its dialog; the stored
 * activity plays no part in the click.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class TripPickupDismissListener implements DialogInterface.OnClickListener {
    final PoolTripPickupActivity activity;

    TripPickupDismissListener(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
