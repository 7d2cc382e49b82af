/*
 * Dialog button handler that only dismisses the dialog, leaving the activity's request state as it
 * was.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class NewRequestCancelDialogListener implements DialogInterface.OnClickListener {
    final NewRequestActivity activity;

    NewRequestCancelDialogListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
