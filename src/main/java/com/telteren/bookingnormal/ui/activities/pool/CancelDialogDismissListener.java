/*
 * Closes the activity's cancelDialog on click; the dialog is read from the activity at click time
 * rather than captured.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;

class CancelDialogDismissListener implements View.OnClickListener {
    final PoolTripPickupActivity activity;

    CancelDialogDismissListener(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelDialog.dismiss();
    }
}
