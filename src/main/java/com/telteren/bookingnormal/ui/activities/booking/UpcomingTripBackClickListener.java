/*
 * Toolbar navigation handler for BookingUpcomingTripActivity that calls onBackPressed, so the
 * arrow acts like the system Back key.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

class UpcomingTripBackClickListener implements View.OnClickListener {
    final BookingUpcomingTripActivity activity;

    UpcomingTripBackClickListener(BookingUpcomingTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
