/*
 * Click handler for the drop-off screen that first dismisses the activity's cancel dialog and then
 * finishes the activity, so both close together.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

class DropOffDismissClickListener implements View.OnClickListener {
    final BookingDropOffActivity activity;

    DropOffDismissClickListener(BookingDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelDialog.dismiss();
        activity.finish();
    }
}
