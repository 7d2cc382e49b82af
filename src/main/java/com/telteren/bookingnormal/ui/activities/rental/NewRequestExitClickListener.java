/*
 * Exit button handler for the new-request screen that always closes the activity. When no ride id
 * is stored, it first returns to the main screen.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class NewRequestExitClickListener implements DialogInterface.OnClickListener {
    final RentalNewRequestActivity newRequestActivity;
    NewRequestExitClickListener(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // TextUtils.isEmpty treats a null ride id and a zero-length one alike, so either case also
        // clears the ride-active flag.
        if (TextUtils.isEmpty(newRequestActivity.preferences.getRideId())) {
            MainActivity.launch(newRequestActivity);
            newRequestActivity.preferences.setRideActive(false);
        }
        newRequestActivity.finish();
    }
}
