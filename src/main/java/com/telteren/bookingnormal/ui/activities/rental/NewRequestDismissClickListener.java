/*
 * Dialog button handler on the new-request screen that only dismisses its dialog, leaving
 * preferences and the activity as they are.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class NewRequestDismissClickListener implements DialogInterface.OnClickListener {
    final RentalNewRequestActivity newRequestActivity;
    NewRequestDismissClickListener(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
