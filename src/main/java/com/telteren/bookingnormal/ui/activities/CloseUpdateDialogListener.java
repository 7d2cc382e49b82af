/*
 * Click handler that dismisses the update dialog it was built with. The parent listener is stored,
 * but only the dialog is used.
 */
package com.telteren.bookingnormal.ui.activities;

import android.app.Dialog;
import android.view.View;

class CloseUpdateDialogListener implements View.OnClickListener {

    final AppUpdateListener parentListener;
    final Dialog dialog;

    CloseUpdateDialogListener(AppUpdateListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
