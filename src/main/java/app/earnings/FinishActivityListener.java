/*
 * Dialog button handler that dismisses the dialog and then finishes the home fragment's hosting
 * activity.
 */
package app.earnings;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final HomeFragment owner;

    FinishActivityListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        owner.activity.finish();
    }
}
