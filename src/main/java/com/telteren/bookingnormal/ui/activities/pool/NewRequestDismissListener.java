/*
 * Dialog button handler for PoolNewRequestActivity that only dismisses its dialog; the stored
 * activity is never used by the click.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class NewRequestDismissListener implements DialogInterface.OnClickListener {
    final PoolNewRequestActivity activity;

    NewRequestDismissListener(PoolNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
