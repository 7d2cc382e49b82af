/*
 * Dialog button handler with an empty body, for a button that needs a listener but should take no
 * action on the pickup activity.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final OutStationTripPickupActivity activity;

    NoOpDialogListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
