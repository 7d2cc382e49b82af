/*
 * Dialog button handler for the pickup screen: a click only dismisses the dialog and changes
 * nothing on the activity or in stored state.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

class CorporatePickupDismissListener implements DialogInterface.OnClickListener {
    private final CorporateTripPickupActivity activity;

    CorporatePickupDismissListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
