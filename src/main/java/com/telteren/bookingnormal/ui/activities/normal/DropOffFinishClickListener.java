/*
 * Click handler that dismisses the dialog held in the activity's dialog field and then finishes
 * the activity. That field must already be set when a click arrives.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class DropOffFinishClickListener implements View.OnClickListener {
    final DropOffActivity activity;

    DropOffFinishClickListener(final DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
