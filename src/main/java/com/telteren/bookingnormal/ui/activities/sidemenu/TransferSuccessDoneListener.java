/*
 * Closes the transfer success dialog and ends the transfer screen with RESULT_OK, which the wallet
 * screen takes as a cue to reload its history.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.view.View;

class TransferSuccessDoneListener implements View.OnClickListener {

    final androidx.appcompat.app.AppCompatDialog dialog;
    final TransferMoneyActivity activity;

    TransferSuccessDoneListener(TransferMoneyActivity activity, androidx.appcompat.app.AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // closing window.
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
