package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

/**
 * Reruns the failed drop-off step from the dialog.
 */
class DropOffRetryClickListener implements DialogInterface.OnClickListener {
    final OutStationDropOffActivity activity;

    DropOffRetryClickListener(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
