/*
 * Negative button of the drop-off overlay dialog: it dismisses the dialog it is handed and stores
 * nothing, so no later prompt is suppressed.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

/**
 * "Not now" of the overlay permission dialog: only closes it; the driver is asked again later.
 */
class DropOffOverlayPermissionNotNowListener implements DialogInterface.OnClickListener {
    final RentalDropOffActivity activity;

    DropOffOverlayPermissionNotNowListener(RentalDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
