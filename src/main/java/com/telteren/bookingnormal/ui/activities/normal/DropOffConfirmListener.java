/*
 * Dialog button listener that sends the user to the app settings screen through the drop-off
 * activity, whichever button fired.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class DropOffConfirmListener implements DialogInterface.OnClickListener {
    final DropOffActivity activity;

    DropOffConfirmListener(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.openAppSettings();
    }
}
