/*
 * Click listener for a bottom sheet option. It closes the sheet, then passes both stored strings
 * to the trip activity's startNavigation in the order the constructor received them.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class BottomSheetActionListener implements View.OnClickListener {
    final TripPickupActivity tripActivity;
    final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    final String firstValue;
    final String secondValue;

    BottomSheetActionListener(TripPickupActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, String firstValue, String secondValue) {
        this.tripActivity = activity;
        this.bottomSheet = bottomSheet;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed before navigation starts.
        bottomSheet.dismiss();
        tripActivity.startNavigation(firstValue, secondValue);
    }
}
