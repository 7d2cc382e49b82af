/*
 * Click handler that sends any tap on its view into the upload documents screen's onBackPressed,
 * the same path the system back key takes.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class UploadDocumentsBackClickListener implements View.OnClickListener {

    final UploadDocumentsActivity activity;

    UploadDocumentsBackClickListener(final UploadDocumentsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
