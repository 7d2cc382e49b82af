/*
 * Dialog button handler that only dismisses the dialog, so the driver stays on the queue waiting
 * screen with nothing else changed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class QueueWaitingDismissListener implements DialogInterface.OnClickListener {

    final QueueWaitingActivity activity;

    QueueWaitingDismissListener(final QueueWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
