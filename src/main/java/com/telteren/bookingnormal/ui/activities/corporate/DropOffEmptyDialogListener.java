/*
 * Dialog button listener whose onClick body is empty, so a click runs no code of its own and
 * ignores the dialog and the button index.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

class DropOffEmptyDialogListener implements DialogInterface.OnClickListener {
    final CorporateDropOffActivity activity;
    DropOffEmptyDialogListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
