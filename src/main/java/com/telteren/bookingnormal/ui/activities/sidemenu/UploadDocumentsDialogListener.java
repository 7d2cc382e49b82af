/*
 * Calls openAppSettings on UploadDocumentsActivity from whichever dialog button it is set on; the
 * dialog is not dismissed here.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class UploadDocumentsDialogListener implements DialogInterface.OnClickListener {
    final UploadDocumentsActivity activity;

    UploadDocumentsDialogListener(UploadDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
