/*
 * Dialog button handler that dismisses the dialog and stamps queue_enter_or_leave_time with the
 * current time, the same key the queue join and leave replies write.
 */
package app.earnings;

import android.content.DialogInterface;

class QueueLeaveDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment owner;

    QueueLeaveDialogListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        owner.preferences.putLong("queue_enter_or_leave_time", System.currentTimeMillis());
    }
}
