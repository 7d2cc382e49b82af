/*
 * Reset button of the new-request screen's dialog. It clears the stored request state, returns to
 * the main screen and closes this activity.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class NewRequestResetListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    NewRequestResetListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The timer start is reset to 0 and the request flag cleared before the main screen is
        // launched.
        activity.preferences.setTimerStart(0L);
        activity.preferences.setRequestActive(false);
        MainActivity.launch(activity);
        activity.preferences.setRideActive(false);
        activity.finish();
    }
}
