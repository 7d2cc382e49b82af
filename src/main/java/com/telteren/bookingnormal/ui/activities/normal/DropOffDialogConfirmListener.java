/*
 * Confirm button handler: it dismisses its dialog first, then has the activity complete the trip
 * with the current location, so the dialog is gone before that work starts.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.view.View;

class DropOffDialogConfirmListener implements View.OnClickListener {
    final DropOffActivity activity;
    final Dialog dialog;

    DropOffDialogConfirmListener(final DropOffActivity activity,
                                 final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.completeTripWithLocation();
    }
}
