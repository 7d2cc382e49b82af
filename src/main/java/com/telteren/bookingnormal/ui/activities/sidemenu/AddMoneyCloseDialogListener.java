/*
 * Dialog button handler for the add-money screen. It closes the dialog and then finishes the
 * activity with RESULT_OK, so the caller treats the visit as completed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

class AddMoneyCloseDialogListener implements View.OnClickListener {

    final AddMoneyActivity activity;
    final AppCompatDialog dialog;

    AddMoneyCloseDialogListener(final AddMoneyActivity activity, final AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first so it is not left attached to the activity's window when
        // finish runs.
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
