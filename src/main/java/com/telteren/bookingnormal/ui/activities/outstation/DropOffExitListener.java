/*
 * Leaves the drop-off screen for the main screen once the driver acknowledges a cancelled ride.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * OK of the "ride cancelled" dialogs on the outstation drop-off screen: leaves for the main screen.
 */
class DropOffExitListener implements DialogInterface.OnClickListener {
    final OutStationDropOffActivity activity;

    DropOffExitListener(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        // Finishing removes the drop-off screen, so Back cannot return to the cancelled ride.
        activity.finish();
    }
}
