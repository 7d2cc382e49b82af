package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

/**
 * Dialog button that calls the activity's retry; it does not dismiss the dialog itself.
 */
class TripPickupRetryDialogListener implements DialogInterface.OnClickListener {

    final TripPickupActivity activity;

    TripPickupRetryDialogListener(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.retry();

    }
}
