/*
 * Dialog button handler that sends the user to the app settings through the activity, without
 * dismissing the dialog itself.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

class NewRequestRetryListener implements DialogInterface.OnClickListener {
    final CorporateNewRequestActivity activity;

    NewRequestRetryListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
