/*
 * Dialog button handler that leaves the trip. It dismisses the dialog, stores a ride id of 0 and
 * sets the online flag to false in preferences. It then opens the main screen and finishes the
 * pickup activity.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class TripPickupExitClickListener2 implements DialogInterface.OnClickListener {
    final TripPickupActivity activity;
    TripPickupExitClickListener2(TripPickupActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.preferences.setRideId(0L);
        activity.preferences.setOnline(false);
        MainActivity.launch(activity);
        activity.finish();
    }
}
