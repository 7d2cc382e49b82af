/*
 * Dialog button handler whose click only dismisses the dialog that fired it.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final RenewSubscriptionCallback callback;

    DismissDialogClickListener(RenewSubscriptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
