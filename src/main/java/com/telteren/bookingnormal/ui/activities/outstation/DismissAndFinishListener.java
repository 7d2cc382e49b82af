/*
 * Dialog button handler that dismisses its dialog and then declines the pending ride through the
 * new-request activity.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    DismissAndFinishListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.declineRide();
    }
}
