/*
 * Dialog button handler that closes the dialog first and then has RentalNewRequestActivity decline
 * the pending request through declineRequest.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class DeclineDialogListener implements DialogInterface.OnClickListener {

    final RentalNewRequestActivity activity;

    DeclineDialogListener(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.declineRequest();
    }
}
