/*
 * Dialog button handler on the new-request screen that opens app settings through the activity,
 * without dismissing the dialog itself.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;

class NewRequestRetryClickListener implements DialogInterface.OnClickListener {
    final RentalNewRequestActivity newRequestActivity;
    NewRequestRetryClickListener(RentalNewRequestActivity newRequestActivity) {
        this.newRequestActivity = newRequestActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        newRequestActivity.openAppSettings();
    }
}
