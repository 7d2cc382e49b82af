/*
 * Dialog button handler that saves false under the ask_for_overlay preference key, recording the
 * driver's answer to the overlay prompt.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class DropOffOverlayPromptListener implements DialogInterface.OnClickListener {
    final DropOffActivity activity;

    DropOffOverlayPromptListener(final DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.preferences.putBoolean("ask_for_overlay", false);
    }
}
