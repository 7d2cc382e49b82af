/*
 * Closes a drop-off dialog without acting on its input, hiding the keyboard first.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel of a dialog on the outstation drop-off screen: hides the keyboard, then closes the dialog.
 */
class DropOffDialogCloseListener implements View.OnClickListener {
    final OutStationDropOffActivity activity;
    final Dialog dialog;

    DropOffDialogCloseListener(OutStationDropOffActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden while the dialog window still has a focused view, because
        // hideKeyboard needs that view's window token.
        activity.hideKeyboard(dialog);
        dialog.dismiss();
    }
}
