/*
 * Dialog button handler for PoolDropOffActivity that only dismisses its dialog; the stored
 * activity is not used by the click.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class DropOffDismissListener implements DialogInterface.OnClickListener {
    final PoolDropOffActivity activity;

    DropOffDismissListener(PoolDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
