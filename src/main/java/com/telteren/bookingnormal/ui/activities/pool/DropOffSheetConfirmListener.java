/*
 * Click handler for a bottom sheet entry in PoolDropOffActivity. It closes the sheet and then
 * calls openWaze with the option and label captured when the listener was built, so one instance
 * serves one sheet entry.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;

class DropOffSheetConfirmListener implements View.OnClickListener {
    final String label;
    final String option;
    final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    final PoolDropOffActivity activity;

    DropOffSheetConfirmListener(PoolDropOffActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, String option, String label) {
        this.activity = activity;
        this.sheet = dialog;
        this.option = option;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        activity.openWaze(option, label);
    }
}
