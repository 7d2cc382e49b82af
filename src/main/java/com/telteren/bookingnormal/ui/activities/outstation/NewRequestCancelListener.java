/*
 * Cancel button of the new-request screen's dialog. It closes the dialog and always finishes the
 * activity.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class NewRequestCancelListener implements DialogInterface.OnClickListener {
    final OutStationNewRequestActivity activity;

    NewRequestCancelListener(OutStationNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only when no ride id is stored is the main screen launched and the ride-active flag
        // cleared. When an id exists, the activity just finishes.
        if (TextUtils.isEmpty(activity.preferences.getRideId())) {
            MainActivity.launch(activity);
            activity.preferences.setRideActive(false);
        }
        activity.finish();
    }
}
