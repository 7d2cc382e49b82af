/*
 * Click listener that hides the keyboard for the given dialog and then dismisses it, so the
 * keyboard is handled while the dialog is still showing.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.app.Dialog;
import android.view.View;

class PickupDialogDismissListener implements View.OnClickListener {
    final CorporateTripPickupActivity activity;
    final Dialog dialog;

    PickupDialogDismissListener(CorporateTripPickupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard(dialog);
        dialog.dismiss();
    }
}
