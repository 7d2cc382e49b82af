/*
 * Starts Waze navigation to the coordinates the listener was built with; the activity falls back
 * to the store page.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * "Waze" of the navigate sheet on the outstation drop-off screen.
 */
class DropOffWazeListener implements View.OnClickListener {
    final OutStationDropOffActivity activity;
    final BottomSheetDialog sheet;
    final String latitude;
    final String longitude;

    DropOffWazeListener(OutStationDropOffActivity activity, BottomSheetDialog sheet, String latitude, String longitude) {
        this.activity = activity;
        this.sheet = sheet;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onClick(View v) {
        // Closing the sheet first means no sheet is left behind when Waze or the store opens.
        sheet.dismiss();
        activity.navigateWithWaze(latitude, longitude);
    }
}
