/*
 * Dialog button handler that stores false under the ask_for_overlay preference when the overlay
 * prompt is declined.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class OverlayPermissionDeniedListener implements DialogInterface.OnClickListener {
    final TripPickupActivity activity;
    OverlayPermissionDeniedListener(TripPickupActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only this flag changes; the dialog itself is not touched here.
        activity.preferences.putBoolean("ask_for_overlay", false);
    }
}
