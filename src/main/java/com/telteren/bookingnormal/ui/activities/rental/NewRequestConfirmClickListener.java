/*
 * Confirm button handler that ends a pending rental request. It clears the stored timer and the
 * request and ride flags, returns to the main screen and closes this activity.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class NewRequestConfirmClickListener implements DialogInterface.OnClickListener {
    final RentalNewRequestActivity newRequestActivity;
    NewRequestConfirmClickListener(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The timer start is reset to 0, so no earlier start time carries over to the next
        // request.
        this.newRequestActivity.preferences.setTimerStart(0L);
        newRequestActivity.preferences.setRequestActive(false);
        MainActivity.launch(newRequestActivity);
        newRequestActivity.preferences.setRideActive(false);
        newRequestActivity.finish();
    }
}
