/*
 * Dialog button handler for the drop-off screen: a click only dismisses the dialog that was
 * clicked and changes nothing on the activity or in stored state.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

class CorporateDropOffDismissListener implements DialogInterface.OnClickListener {
    private final CorporateDropOffActivity activity;

    CorporateDropOffDismissListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
