/*
 * Proceed button handler that closes its dialog and then opens the activity's fare dialog, the
 * step where the driver enters the fare before confirming it.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.view.View;

class DropOffDialogProceedListener implements View.OnClickListener {
    final DropOffActivity activity;
    final Dialog dialog;

    DropOffDialogProceedListener(final DropOffActivity activity,
                                 final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showFareDialog();
    }
}
