/*
 * Bottom sheet option listener that dismisses the sheet first, then passes both strings it was
 * built with, in the same order, to the activity's openGoogleMapsNavigation. The strings are final
 * and fixed at construction, so different values need a new listener.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class PickupSheetTwoClickListener implements View.OnClickListener {
    final CorporateTripPickupActivity activity;
    final BottomSheetDialog sheet;
    final String optionOne;
    final String optionTwo;
    PickupSheetTwoClickListener(CorporateTripPickupActivity activity, BottomSheetDialog sheet, String optionOne, String optionTwo) {
        this.activity = activity;
        this.sheet = sheet;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
        activity.openGoogleMapsNavigation(optionOne, optionTwo);
    }
}
