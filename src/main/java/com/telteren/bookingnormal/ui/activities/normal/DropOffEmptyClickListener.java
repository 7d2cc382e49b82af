/*
 * Dialog button handler whose onClick does nothing, so choosing that button adds no action of its
 * own beyond what the dialog does itself.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class DropOffEmptyClickListener implements DialogInterface.OnClickListener {
    final DropOffActivity activity;

    DropOffEmptyClickListener(final DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
