/*
 * Click handler that closes the upcoming-trip screen's cancel dialog and leaves the trip and any
 * checked reason untouched.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

class UpcomingCancelDialogDismissListener implements View.OnClickListener {
    final ShuttleUpcomingDetailActivity activity;

    UpcomingCancelDialogDismissListener(ShuttleUpcomingDetailActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View view) {
        activity.cancelDialog.dismiss();
    }
}
