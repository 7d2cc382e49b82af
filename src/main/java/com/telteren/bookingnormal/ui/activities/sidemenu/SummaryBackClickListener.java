package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * Back arrow on the summary screen; behaves like the system back action.
 */
class SummaryBackClickListener implements View.OnClickListener {

    final SummaryActivity activity;

    SummaryBackClickListener(final SummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
