/*
 * Dialog button handler that dismisses the dialog, opens the main screen and finishes the pickup
 * activity, so back does not return to it.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class TripPickupExitClickListener implements DialogInterface.OnClickListener {
    final TripPickupActivity activity;

    TripPickupExitClickListener(TripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.finish();
    }
}
