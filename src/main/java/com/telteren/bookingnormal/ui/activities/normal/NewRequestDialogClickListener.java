package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

/**
 * The "go to settings" button of the permission dialog: opens the app's settings.
 */
class NewRequestDialogClickListener implements DialogInterface.OnClickListener {
    final NewRequestActivity activity;

    NewRequestDialogClickListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
