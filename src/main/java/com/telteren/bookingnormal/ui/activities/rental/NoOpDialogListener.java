/*
 * Dialog button handler whose click does nothing; any closing of the dialog is left to the dialog
 * itself.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final RentalDropOffActivity activity;

    NoOpDialogListener(RentalDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
