/*
 * Navigation click handler for the trip history detail toolbar. It performs the activity's normal
 * back action through onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class HistoryBackListener implements View.OnClickListener {

    final RentalTripHistoryDetailActivity activity;

    HistoryBackListener(RentalTripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
