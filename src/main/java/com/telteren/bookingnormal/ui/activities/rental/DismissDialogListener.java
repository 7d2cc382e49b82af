/*
 * Dialog button handler that only closes the dialog it is attached to. Unlike
 * DeclineDialogListener, it takes no action on the request.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final RentalNewRequestActivity activity;

    DismissDialogListener(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
