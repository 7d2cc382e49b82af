/*
 * Click listener built for one dialog and one drop-off screen; a tap only dismisses that dialog
 * and starts nothing else.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog without any other action.
 */
class DropOffDialogDismissListener implements View.OnClickListener {
    final RentalDropOffActivity activity;
    final Dialog dialog;

    DropOffDialogDismissListener(RentalDropOffActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
