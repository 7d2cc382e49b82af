/*
 * Dialog button handler that closes the dialog and then asks the queue waiting screen to leave the
 * queue, passing along the message given at construction.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class QueueWaitingDialogListener implements DialogInterface.OnClickListener {

    final QueueWaitingActivity activity;
    final String message;

    QueueWaitingDialogListener(final QueueWaitingActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before leaveQueue runs, so it does not stay on screen during the
        // request.
        dialog.dismiss();
        activity.leaveQueue(message);
    }
}
