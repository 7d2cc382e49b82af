/*
 * Dialog button listener that only dismisses its own dialog; the click never reads the stored
 * activity.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class FutureRequestDismissListener implements DialogInterface.OnClickListener {
    final FutureNewRequestActivity activity;

    FutureRequestDismissListener(FutureNewRequestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
