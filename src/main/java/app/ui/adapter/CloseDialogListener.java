/*
 * Dialog button handler whose click does nothing. The click listener passed in is stored but never
 * read.
 */
package app.ui.adapter;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final AcceptRideClickListener adapter;

    CloseDialogListener(AcceptRideClickListener r) {
        this.adapter = r;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
