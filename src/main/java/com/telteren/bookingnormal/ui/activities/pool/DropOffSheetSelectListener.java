/*
 * Click handler for a bottom sheet entry in PoolDropOffActivity. The sheet is dismissed before
 * openGoogleNavigation receives the option and label fixed at construction, so the sheet is
 * already closed when navigation starts.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;

class DropOffSheetSelectListener implements View.OnClickListener {
    final String label;
    final String option;
    final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    final PoolDropOffActivity activity;

    DropOffSheetSelectListener(PoolDropOffActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, String option, String label) {
        this.activity = activity;
        this.sheet = dialog;
        this.option = option;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        activity.openGoogleNavigation(option, label);
    }
}
