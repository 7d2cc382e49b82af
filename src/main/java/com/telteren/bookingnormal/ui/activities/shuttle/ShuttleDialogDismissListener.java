/*
 * Cancel counterpart of ShuttleDialogConfirmListener: it closes the same kind of bottom sheet and
 * returns its two captured strings to the activity's onDialogDismissed instead.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

class ShuttleDialogDismissListener implements View.OnClickListener {
    final ShuttleUpcomingDetailActivity activity;
    final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    final String firstValue;
    final String secondValue;

    ShuttleDialogDismissListener(ShuttleUpcomingDetailActivity a,
                                 com.google.android.material.bottomsheet.BottomSheetDialog d,
                                 String p,
                                 String c) {
        activity = a;
        dialog = d;
        firstValue = p;
        secondValue = c;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first here as well, before the activity reacts.
        dialog.dismiss();
        activity.onDialogDismissed(firstValue, secondValue);
    }
}
