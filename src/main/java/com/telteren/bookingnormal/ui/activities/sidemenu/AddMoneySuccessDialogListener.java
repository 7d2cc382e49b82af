/*
 * Dialog button handler that dismisses the success dialog and then finishes the add-money screen
 * with RESULT_OK.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

class AddMoneySuccessDialogListener implements View.OnClickListener {

    final AddMoneyActivity activity;
    final AppCompatDialog dialog;

    AddMoneySuccessDialogListener(final AddMoneyActivity activity, final AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before setResult and finish so it does not outlive the
        // activity's window.
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
