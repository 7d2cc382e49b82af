/*
 * Dialog button listener that stores false under the "ask_for_overlay" preference key on every
 * click, whatever button index it receives.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

class DropOffOverlayDeniedListener implements DialogInterface.OnClickListener {
    final CorporateDropOffActivity activity;
    DropOffOverlayDeniedListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.preferences.putBoolean("ask_for_overlay", false);
    }
}
