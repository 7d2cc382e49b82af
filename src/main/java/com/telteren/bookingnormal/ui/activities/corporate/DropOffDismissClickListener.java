/*
 * Click listener that dismisses the activity's cancelDialog and then finishes the activity, so one
 * click closes both the dialog and the screen.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class DropOffDismissClickListener implements View.OnClickListener {
    final CorporateDropOffActivity activity;
    DropOffDismissClickListener(CorporateDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelDialog.dismiss();
        activity.finish();
    }
}
