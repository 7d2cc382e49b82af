package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

/**
 * The button retries through the activity and does not dismiss the dialog.
 */
class CorporateDropOffRetryListener implements DialogInterface.OnClickListener {
    private final CorporateDropOffActivity activity;

    CorporateDropOffRetryListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
