/*
 * Dialog button handler for the new-request screen that only closes its own dialog.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

class NewRequestDismissListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    NewRequestDismissListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
