/*
 * Click handler that sends any tap on its view into the week-wise trips screen's onBackPressed, as
 * the system back key does.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class WeekWiseBackClickListener implements View.OnClickListener {

    final TripsListWeekWiseActivity activity;

    WeekWiseBackClickListener(final TripsListWeekWiseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
