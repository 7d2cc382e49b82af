/*
 * Dialog button handler for the drop-off screen that only closes the dialog it is attached to,
 * without changing any activity state.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class DropOffDismissClickListener implements DialogInterface.OnClickListener {
    final RentalDropOffActivity dropOffActivity;
    DropOffDismissClickListener(RentalDropOffActivity dropOffActivity) {
        this.dropOffActivity = dropOffActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
