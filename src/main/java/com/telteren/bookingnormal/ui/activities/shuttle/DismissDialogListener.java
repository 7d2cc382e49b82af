/*
 * Dialog button handler that closes the dialog passed to it and does nothing else, whichever
 * button was pressed.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ShuttleRouteStopsActivity activity;

    DismissDialogListener(ShuttleRouteStopsActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        dialogInterface.dismiss();
    }
}
