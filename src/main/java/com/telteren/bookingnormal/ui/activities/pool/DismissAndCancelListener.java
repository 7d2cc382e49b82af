/*
 * Dialog button handler that first dismisses the dialog and then calls cancelTrip on the new
 * request screen, so the dialog is gone before cancellation runs.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class DismissAndCancelListener implements DialogInterface.OnClickListener {
    final PoolNewRequestActivity activity;

    DismissAndCancelListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.cancelTrip();
    }
}
