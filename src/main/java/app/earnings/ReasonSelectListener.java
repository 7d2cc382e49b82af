/*
 * Dialog choice handler bound to one reason string at construction; on click it dismisses the
 * dialog and enters the queue with that reason.
 */
package app.earnings;

import android.content.DialogInterface;

class ReasonSelectListener implements DialogInterface.OnClickListener {
    final String reason;
    final HomeFragment owner;

    ReasonSelectListener(HomeFragment owner, String reason) {

        this.owner = owner;
        this.reason = reason;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        owner.enterQueue(reason);
    }
}
