/*
 * Dialog button handler that only dismisses its dialog. The sign-out confirmation uses it as the
 * cancel button.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
