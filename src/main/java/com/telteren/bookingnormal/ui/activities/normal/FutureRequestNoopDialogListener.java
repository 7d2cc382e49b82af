/*
 * Dialog button handler that only dismisses the dialog and leaves the future request screen as it
 * is.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class FutureRequestNoopDialogListener implements DialogInterface.OnClickListener {
    final FutureNewRequestActivity activity;

    FutureRequestNoopDialogListener(FutureNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
