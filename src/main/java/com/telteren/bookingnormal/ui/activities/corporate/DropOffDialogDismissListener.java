/*
 * Click listener that only dismisses the dialog passed to its constructor, leaving the activity
 * open.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.app.Dialog;
import android.view.View;

class DropOffDialogDismissListener implements View.OnClickListener {
    final CorporateDropOffActivity activity;
    final Dialog dialog;

    DropOffDialogDismissListener(CorporateDropOffActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
