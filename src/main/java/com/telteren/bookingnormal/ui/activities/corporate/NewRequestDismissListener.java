/*
 * Dialog button handler that dismisses the dialog for any button and leaves the activity's state
 * as it was.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

class NewRequestDismissListener implements DialogInterface.OnClickListener {
    final CorporateNewRequestActivity activity;

    NewRequestDismissListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
