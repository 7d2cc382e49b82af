/*
 * Dialog button handler that closes its dialog and then calls cancelPendingRequest on the new
 * request activity, the same call made after a successful ride cancel.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class DismissAndReloadListener implements DialogInterface.OnClickListener {
    final PoolNewRequestActivity activity;

    DismissAndReloadListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.cancelPendingRequest();
    }
}
