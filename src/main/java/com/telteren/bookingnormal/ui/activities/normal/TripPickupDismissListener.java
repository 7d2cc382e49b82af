/*
 * Dialog button handler on the pickup screen that only dismisses the dialog.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class TripPickupDismissListener implements DialogInterface.OnClickListener {

    final TripPickupActivity activity;

    TripPickupDismissListener(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
