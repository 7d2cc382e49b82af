/*
 * Dialog button handler on the pickup screen that opens app settings through the activity, without
 * dismissing the dialog.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class PickupRetryClickListener implements DialogInterface.OnClickListener {
    final RentalTripPickupActivity pickupActivity;
    PickupRetryClickListener(RentalTripPickupActivity pickupActivity) {
        this.pickupActivity = pickupActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        pickupActivity.openAppSettings();
    }
}
