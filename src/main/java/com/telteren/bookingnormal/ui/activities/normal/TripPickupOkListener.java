/*
 * Dialog OK handler for the trip pickup screen. It dismisses the dialog, launches MainActivity and
 * finishes the pickup activity, so back navigation does not return to it.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class TripPickupOkListener implements DialogInterface.OnClickListener {

    final TripPickupActivity activity;

    TripPickupOkListener(TripPickupActivity tripPickupActivity) {
        this.activity=tripPickupActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.finish();
    }
}
