/*
 * Dialog button handler that closes the dialog and then rejects the future ride request.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class FutureRequestDismissListener2 implements DialogInterface.OnClickListener {
    final FutureNewRequestActivity activity;

    FutureRequestDismissListener2(FutureNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.rejectRide();
    }
}
