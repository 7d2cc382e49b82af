package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

/**
 * Reruns the failed new-request step from the dialog.
 */
class NewRequestRetryClickListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    NewRequestRetryClickListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
