/*
 * Click handler that dismisses the dialog passed at construction and takes no further action, so
 * pressing it leaves the drop-off flow where it was.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.view.View;

class DropOffDialogDismissListener implements View.OnClickListener {
    final DropOffActivity activity;
    final Dialog dialog;

    DropOffDialogDismissListener(final DropOffActivity activity,
                                 final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
