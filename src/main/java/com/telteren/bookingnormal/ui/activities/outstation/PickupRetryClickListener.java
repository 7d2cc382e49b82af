package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

/**
 * Reruns the failed pickup step from the dialog.
 */
class PickupRetryClickListener implements DialogInterface.OnClickListener {
    final OutStationTripPickupActivity activity;

    PickupRetryClickListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
