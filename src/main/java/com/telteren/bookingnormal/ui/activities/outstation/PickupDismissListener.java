/*
 * Dialog button handler for the pickup screen that only closes its own dialog.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

class PickupDismissListener implements DialogInterface.OnClickListener {
    final OutStationTripPickupActivity activity;

    PickupDismissListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
