/*
 * Handles the Google Maps option in the navigation sheet: it closes the sheet and starts Google
 * Maps navigation to the latitude and longitude it was built with.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Google Maps option of the outstation pickup's navigation sheet: closes the sheet and starts
 * navigation to the pickup point in Google Maps.
 */
class PickupSheetOptionListener implements View.OnClickListener {
    final OutStationTripPickupActivity activity;
    final BottomSheetDialog sheet;
    final String latitude;
    final String longitude;

    /**
     * The coordinates are kept as the strings given and passed unchanged to startGoogleNavigation.
     */
    PickupSheetOptionListener(OutStationTripPickupActivity activity, BottomSheetDialog sheet, String latitude, String longitude) {
        this.activity = activity;
        this.sheet = sheet;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onClick(View v) {
        // The sheet is closed first so it does not stay over the screen when the other app opens.
        sheet.dismiss();
        activity.startGoogleNavigation(latitude, longitude);
    }
}
