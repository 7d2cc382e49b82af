/*
 * Click handler that sends any tap on its view into the day-wise trips screen's onBackPressed, as
 * the system back key does.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class DayWiseBackClickListener implements View.OnClickListener {

    final TripsListDayWiseActivity activity;

    DayWiseBackClickListener(final TripsListDayWiseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
