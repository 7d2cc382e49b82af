/*
 * Dialog button handler that just dismisses the dialog, leaving the home fragment untouched.
 */
package app.earnings;

import android.content.DialogInterface;

class NoopDismissListener implements DialogInterface.OnClickListener {
    final HomeFragment owner;

    NoopDismissListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
