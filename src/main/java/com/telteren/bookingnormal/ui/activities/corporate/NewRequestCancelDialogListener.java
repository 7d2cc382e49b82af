/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed, and changes
 * nothing on the activity.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

class NewRequestCancelDialogListener implements DialogInterface.OnClickListener {
    final CorporateNewRequestActivity activity;

    NewRequestCancelDialogListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
