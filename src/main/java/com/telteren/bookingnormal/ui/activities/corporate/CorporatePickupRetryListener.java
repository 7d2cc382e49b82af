package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

/**
 * The button retries through the activity and does not dismiss the dialog.
 */
class CorporatePickupRetryListener implements DialogInterface.OnClickListener {
    private final CorporateTripPickupActivity activity;

    CorporatePickupRetryListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
