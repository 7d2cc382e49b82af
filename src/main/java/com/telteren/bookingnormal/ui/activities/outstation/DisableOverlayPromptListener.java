/*
 * Dialog button handler that writes false under the "ask_for_overlay" preference key, so later
 * reads of that key get false.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

class DisableOverlayPromptListener implements DialogInterface.OnClickListener {
    final OutStationTripPickupActivity activity;

    DisableOverlayPromptListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.preferences.putBoolean("ask_for_overlay", false);
    }
}
