/*
 * View click listener that closes the activity's cancel dialog without submitting any reason.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class TripPickupDismissClickListener implements View.OnClickListener {
    final TripPickupActivity activity;
    TripPickupDismissClickListener(TripPickupActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelDialog.dismiss();
    }
}
