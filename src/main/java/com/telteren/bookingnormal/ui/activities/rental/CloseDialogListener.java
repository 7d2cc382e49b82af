/*
 * Click handler for RentalDropOffActivity that dismisses the activity's cancelDialog and then
 * finishes the screen. The dialog must already be set.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {

    final RentalDropOffActivity activity;

    CloseDialogListener(RentalDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelDialog.dismiss();
        activity.finish();
    }
}
