/*
 * Click handler for an option in a bottom-sheet dialog on the pickup screen. It dismisses the
 * sheet, then passes its two stored strings, in order, to the activity's openNavigationApp.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class TripPickupDialogClickListener implements View.OnClickListener {
    final TripPickupActivity activity;
    final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    final String firstArg;
    final String secondArg;

    TripPickupDialogClickListener(TripPickupActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, String firstArg, String secondArg) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed first, so it is already gone when the navigation app opens.
        dialog.dismiss();
        activity.openNavigationApp(firstArg, secondArg);
    }
}
