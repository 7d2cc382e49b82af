/*
 * Starts Google Maps turn-by-turn navigation to the coordinates the listener was built with.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * "Google Maps" of the navigate sheet on the outstation drop-off screen.
 */
class DropOffGoogleMapsListener implements View.OnClickListener {
    final OutStationDropOffActivity activity;
    final BottomSheetDialog sheet;
    /**
     * The coordinates stay as the strings read from the ride's destination and go unchanged into
     * the navigation URI.
     */
    final String latitude;
    final String longitude;

    DropOffGoogleMapsListener(OutStationDropOffActivity activity, BottomSheetDialog sheet, String latitude, String longitude) {
        this.activity = activity;
        this.sheet = sheet;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onClick(View v) {
        // The sheet is closed before the screen is left.
        sheet.dismiss();
        activity.navigateWithGoogleMaps(latitude, longitude);
    }
}
