/*
 * Dialog button listener that abandons a future ride request. It closes the dialog, resets the
 * stored timer start to 0, clears the active-request flag, opens the main screen and finishes the
 * request activity.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class FutureRequestCancelListener implements DialogInterface.OnClickListener {
    final FutureNewRequestActivity activity;

    FutureRequestCancelListener(FutureNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.preferences.setTimerStart(0L);
        activity.preferences.setRequestActive(false);
        MainActivity.launch(activity);
        activity.finish();
    }
}
