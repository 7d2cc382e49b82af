package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * Dialog button handler on the pickup screen: dismisses the dialog, opens MainActivity, marks the
 * driver offline in preferences, then finishes the pickup activity.
 */
class TripPickupDismissListener implements DialogInterface.OnClickListener {
    final CorporateTripPickupActivity activity;

    TripPickupDismissListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.preferences.setOnline(false);
        activity.finish();
    }
}
