/*
 * Click listener that only dismisses the activity's cancelDialog; unlike the drop-off version, the
 * activity itself stays open.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class PickupDismissClickListener implements View.OnClickListener {
    final CorporateTripPickupActivity activity;
    PickupDismissClickListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelDialog.dismiss();
    }
}
