/*
 * Click handler for a navigation choice in a bottom sheet on RentalDropOffActivity. It closes the
 * sheet, then calls the activity's openWazeNavigation with the coordinates captured when the
 * listener was built.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class NavigationOptionListener implements View.OnClickListener {

    /**
     * The coordinates are kept as strings and passed to the activity unchanged.
     */
    final String latitude;
    final String longitude;
    final BottomSheetDialog sheet;
    final RentalDropOffActivity activity;

    NavigationOptionListener(RentalDropOffActivity activity, BottomSheetDialog sheet, String latitude, String longitude) {
        this.activity = activity;
        this.sheet = sheet;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
        activity.openWazeNavigation(latitude, longitude);
    }
}
