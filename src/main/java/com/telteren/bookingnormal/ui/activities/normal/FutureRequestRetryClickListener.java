package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

/**
 * Retries on the activity. The dialog is not dismissed here.
 */
class FutureRequestRetryClickListener implements DialogInterface.OnClickListener {
    final FutureNewRequestActivity activity;

    FutureRequestRetryClickListener(FutureNewRequestActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
