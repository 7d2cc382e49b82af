/*
 * Dialog button handler on the drop-off screen that hands off to the activity's openAppSettings.
 * The dialog is not dismissed here.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class DropOffRetryClickListener implements DialogInterface.OnClickListener {
    final RentalDropOffActivity dropOffActivity;
    DropOffRetryClickListener(RentalDropOffActivity dropOffActivity) {
        this.dropOffActivity = dropOffActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dropOffActivity.openAppSettings();
    }
}
