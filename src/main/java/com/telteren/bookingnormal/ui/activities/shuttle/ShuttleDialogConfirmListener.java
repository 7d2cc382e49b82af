/*
 * Confirm action for a bottom-sheet dialog shown by ShuttleUpcomingDetailActivity: it carries two
 * strings captured when the dialog was built and hands them back unchanged to the activity's
 * onDialogConfirmed.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

class ShuttleDialogConfirmListener implements View.OnClickListener {
    final ShuttleUpcomingDetailActivity activity;
    final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    final String firstValue;
    final String secondValue;

    ShuttleDialogConfirmListener(ShuttleUpcomingDetailActivity activity,
                                 com.google.android.material.bottomsheet.BottomSheetDialog dialog,
                                 String firstValue,
                                 String secondValue) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before the activity is told, so it is closed even if
        // onDialogConfirmed throws.
        dialog.dismiss();
        activity.onDialogConfirmed(firstValue, secondValue);
    }
}
