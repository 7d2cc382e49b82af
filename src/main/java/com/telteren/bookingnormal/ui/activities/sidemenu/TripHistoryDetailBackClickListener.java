/*
 * Hands a toolbar back-arrow tap on the trip detail screen to the activity's normal back handling,
 * as the system back key would.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class TripHistoryDetailBackClickListener implements View.OnClickListener {

    final TripHistoryDetailActivity activity;

    TripHistoryDetailBackClickListener(TripHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
