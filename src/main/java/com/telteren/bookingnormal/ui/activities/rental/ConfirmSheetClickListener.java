/*
 * Handles a tap in a navigation bottom sheet on the drop-off screen: it dismisses the sheet, then
 * opens Google Maps navigation with the two strings it was built with, passed through unchanged
 * and in the same order.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class ConfirmSheetClickListener implements View.OnClickListener {
    final RentalDropOffActivity rentalActivity;
    final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    final String firstArg;
    final String secondArg;

    ConfirmSheetClickListener(RentalDropOffActivity rentalActivity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, String firstArg, String secondArg) {
        this.rentalActivity = rentalActivity;
        this.bottomSheet = bottomSheet;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void onClick(View v) {
        bottomSheet.dismiss();
        rentalActivity.openGoogleMapsNavigation(firstArg, secondArg);
    }
}
