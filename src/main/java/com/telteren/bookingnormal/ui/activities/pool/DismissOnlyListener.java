/*
 * Dialog button handler that just dismisses the dialog it was clicked in, with no further effect
 * on the new request activity.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class DismissOnlyListener implements DialogInterface.OnClickListener {
    final PoolNewRequestActivity activity;

    DismissOnlyListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
