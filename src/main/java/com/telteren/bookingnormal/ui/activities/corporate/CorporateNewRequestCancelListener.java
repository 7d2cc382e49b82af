/*
 * Dialog button that abandons a new corporate request. It dismisses the dialog, resets the stored
 * timer start to zero and clears the ride-active and request-active flags. It then opens the main
 * screen and closes this activity.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class CorporateNewRequestCancelListener implements DialogInterface.OnClickListener {

    private final CorporateNewRequestActivity activity;

    CorporateNewRequestCancelListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setTimerStart(0L);
        activity.preferences.setRideActive(false);
        MainActivity.launch(activity);
        activity.preferences.setRequestActive(false);
        activity.finish();
    }
}
