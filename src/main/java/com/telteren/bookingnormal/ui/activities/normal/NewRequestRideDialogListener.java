/*
 * Dialog button handler that dismisses the dialog and then declines the request through the
 * activity, the same call the progress timer makes on expiry.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class NewRequestRideDialogListener implements DialogInterface.OnClickListener {
    final NewRequestActivity activity;

    NewRequestRideDialogListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.declineRequest();
    }
}
