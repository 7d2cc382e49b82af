/*
 * Click handler that dismisses only the AppCompat dialog passed to its constructor, so each
 * instance is bound to one dialog.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final PoolPaymentInfoActivity activity;
    final androidx.appcompat.app.AppCompatDialog dialog;

    CloseDialogListener(PoolPaymentInfoActivity activity, androidx.appcompat.app.AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
