/*
 * Handles a tap in the pickup screen's navigation bottom sheet: it dismisses the sheet, then opens
 * Google Maps navigation with the two strings it was built with, in the same order.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class PickupSheetCancelListener implements View.OnClickListener {
    final RentalTripPickupActivity activity;
    final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    final String firstArg;
    final String secondArg;

    PickupSheetCancelListener(RentalTripPickupActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, String firstArg, String secondArg) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void onClick(View v) {
        bottomSheet.dismiss();
        activity.openGoogleMapsNavigation(firstArg, secondArg);
    }
}
