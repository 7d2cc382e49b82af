/*
 * Dialog button handler that stores false under the "ask_for_overlay" preference key; that write
 * is its only effect.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class PickupOverlayPermissionListener implements DialogInterface.OnClickListener {
    final RentalTripPickupActivity activity;

    PickupOverlayPermissionListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.preferences.putBoolean("ask_for_overlay", false);
    }
}
