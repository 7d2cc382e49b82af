/*
 * Click handler that dismisses the given dialog, then finishes the WithdrawMoneyActivity it was
 * built with, after setting RESULT_OK so the caller sees a success result.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.view.View;

class CloseDialogAndFinishListener implements View.OnClickListener {

    final WithdrawMoneyActivity activity;
    final androidx.appcompat.app.AppCompatDialog dialog;

    CloseDialogAndFinishListener(WithdrawMoneyActivity activity, androidx.appcompat.app.AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
