/*
 * Dialog button handler that dismisses the dialog, starts the main screen, and then finishes the
 * drop-off activity so that back navigation does not return to it.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class DropOffExitDialogListener implements DialogInterface.OnClickListener {
    final DropOffActivity activity;

    DropOffExitDialogListener(final DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.launch(activity);
        activity.finish();
    }
}
