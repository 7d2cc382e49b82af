/*
 * Dialog button handler on the ride-assigned screen. It closes the dialog, launches MainActivity
 * and finishes the ride-assigned screen, so back does not return to it.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class RideAssignedDialogListener implements DialogInterface.OnClickListener {

    final QueueRideAssignedActivity activity;

    RideAssignedDialogListener(final QueueRideAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.finish();
    }
}
