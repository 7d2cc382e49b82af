/*
 * Dialog button handler for RentalDropOffActivity. It closes the dialog, opens MainActivity and
 * then finishes the drop-off screen so that it is removed from the back stack.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class ExitToMainListener implements DialogInterface.OnClickListener {

    final RentalDropOffActivity activity;

    ExitToMainListener(RentalDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.finish();
    }
}
