/*
 * Dismisses the dialog it is attached to, whichever button was pressed, and takes no other action
 * on UploadDocumentsActivity.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class UploadDialogDismissListener implements DialogInterface.OnClickListener {
    final UploadDocumentsActivity activity;

    UploadDialogDismissListener(UploadDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
