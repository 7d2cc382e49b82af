/*
 * Forwards any click on its view to the new-request activity's cancelTrip, whichever view was
 * clicked.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class NewRequestActionClickListener implements View.OnClickListener {
    final CorporateNewRequestActivity activity;

    NewRequestActionClickListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelTrip();
    }
}
