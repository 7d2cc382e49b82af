package app.earnings;

import android.content.DialogInterface;

/**
 * Retries through the owner. The dialog is not dismissed here.
 */
class RetryDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment owner;

    RetryDialogListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.retry();
    }
}
