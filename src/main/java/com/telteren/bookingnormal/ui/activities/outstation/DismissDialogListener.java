/*
 * Dialog button handler whose only effect is to dismiss its own dialog, leaving the activity and
 * the ride state untouched.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    DismissDialogListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
