/*
 * Dialog button handler that dismisses the dialog and does nothing more, so the request on screen
 * stays as it was.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class NewRequestDismissListener implements DialogInterface.OnClickListener {
    final NewRequestActivity activity;

    NewRequestDismissListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
