/*
 * Click handler for a dialog belonging to RentalTripPickupActivity.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class RentalPickupDialogListener implements DialogInterface.OnClickListener {
    final RentalTripPickupActivity activity;

    RentalPickupDialogListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the click, whichever button was pressed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
