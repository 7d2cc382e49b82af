/*
 * Dialog button handler that only dismisses the dialog; the stored fragment reference is not read
 * here.
 */
package app.earnings;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final HomeFragment owner;

    DialogDismissListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
