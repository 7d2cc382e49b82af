/*
 * Click handler for the first option of a navigation bottom sheet. It closes the sheet and then
 * passes the two values captured at construction to the activity's navigateWithWaze, in the same
 * order.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class PickupSheetFirstOptionClickListener implements View.OnClickListener {
    final BookingTripPickupActivity activity;
    final BottomSheetDialog sheet;
    final String firstValue;
    final String secondValue;

    PickupSheetFirstOptionClickListener(BookingTripPickupActivity activity, BottomSheetDialog sheet,
                                        String firstValue, String secondValue) {
        this.activity = activity;
        this.sheet = sheet;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
        activity.navigateWithWaze(firstValue, secondValue);
    }
}
