/*
 * Handles one option of a navigation bottom sheet. It dismisses the sheet first, then passes the
 * label and value fixed at construction to the activity's openWazeNavigation method to start
 * navigation with them.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class DropOffSheetClickListener implements View.OnClickListener {
    final DropOffActivity activity;
    final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    final String label;
    final String value;

    DropOffSheetClickListener(final DropOffActivity activity,
                              final com.google.android.material.bottomsheet.BottomSheetDialog sheet,
                              final String label,
                              final String value) {
        this.activity = activity;
        this.sheet = sheet;
        this.label = label;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
        activity.openWazeNavigation(label, value);
    }
}
