/*
 * Dialog button handler that clears the request timer start and the request-active flag in
 * preferences, then leaves the new request screen for the main screen.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class NewRequestDialogListener implements DialogInterface.OnClickListener {

    final NewRequestActivity activity;

    NewRequestDialogListener(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Both preferences are written before the main screen launches and this screen finishes.
        activity.preferences.setTimerStart(0L);
        activity.preferences.setRequestActive(false);
        MainActivity.launch(activity);
        activity.finish();
    }
}
