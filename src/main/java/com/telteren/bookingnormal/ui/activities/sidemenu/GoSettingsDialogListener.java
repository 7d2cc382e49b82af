/*
 * Positive-button listener for the permission-settings prompt; a click calls the activity's
 * inherited openAppSettings.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class GoSettingsDialogListener implements DialogInterface.OnClickListener {
    final EditProfileActivity activity;

    GoSettingsDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        activity.openAppSettings();
    }
}
