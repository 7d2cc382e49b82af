/*
 * Dialog button handler for the drop-off screen that only closes its own dialog and leaves the
 * activity untouched.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

class DropOffDismissListener implements DialogInterface.OnClickListener {
    final OutStationDropOffActivity activity;

    DropOffDismissListener(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
