/*
 * Dialog button listener that only dismisses its own dialog; it never uses the drop-off activity
 * it holds.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class DropOffDismissListener implements DialogInterface.OnClickListener {
    final DropOffActivity activity;

    DropOffDismissListener(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
