/*
 * Any click on its view calls the new-request activity's cancelTrip, regardless of which view it
 * was.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class NewRequestButtonClickListener implements View.OnClickListener {
    final CorporateNewRequestActivity activity;

    NewRequestButtonClickListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelTrip();
    }
}
