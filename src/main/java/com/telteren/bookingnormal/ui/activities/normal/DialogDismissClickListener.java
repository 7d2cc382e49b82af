/*
 * Click listener that hides the soft keyboard for the given dialog and then dismisses the dialog.
 * The keyboard is hidden while the dialog is still showing.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final TripPickupActivity tripActivity;
    final Dialog dialog;

    DialogDismissClickListener(TripPickupActivity activity, Dialog dialog) {
        this.tripActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        tripActivity.hideKeyboard(dialog);
        dialog.dismiss();
    }
}
