/*
 * Dialog button handler that dismisses the dialog and then declines the ride through the activity,
 * for any button pressed.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

class NewRequestDismissAndResetListener implements DialogInterface.OnClickListener {
    final CorporateNewRequestActivity activity;

    NewRequestDismissAndResetListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.declineRide();
    }
}
