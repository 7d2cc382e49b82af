/*
 * Closes the pickup screen's cancel dialog without choosing a reason or cancelling the ride.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class DismissSheetListener implements View.OnClickListener {
    final RentalTripPickupActivity activity;

    DismissSheetListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelDialog.dismiss();
    }
}
