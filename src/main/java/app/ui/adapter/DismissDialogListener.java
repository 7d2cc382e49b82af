/*
 * Negative-button handler for the accept dialog. Its click does no work, so pressing it only lets
 * the dialog close.
 */
package app.ui.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final AcceptRequestClickListener adapter;

    DismissDialogListener(AcceptRequestClickListener r) {
        this.adapter = r;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
