/*
 * Dialog button handler for the pickup screen that only closes its dialog, leaving the activity
 * untouched.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class PickupDismissClickListener implements DialogInterface.OnClickListener {
    final RentalTripPickupActivity pickupActivity;
    PickupDismissClickListener(RentalTripPickupActivity pickupActivity) {
        this.pickupActivity = pickupActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
