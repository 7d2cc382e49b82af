/*
 * Positive-button handler for an alert dialog that runs the stops activity's confirmed action; it
 * does not check which button was pressed.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.content.DialogInterface;

class ConfirmActionDialogListener implements DialogInterface.OnClickListener {
    final ShuttleRouteStopsActivity activity;

    ConfirmActionDialogListener(ShuttleRouteStopsActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        activity.performConfirmedAction();
    }
}
