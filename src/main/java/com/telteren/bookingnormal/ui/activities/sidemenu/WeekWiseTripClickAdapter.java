/*
 * Adapter subclass that opens the day-wise trip list for a tapped week-wise entry. It passes that
 * entry's request time and the activity's current selectedTripType.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;

import com.telteren.bookingnormal.ui.models.EarningModel;

import java.util.ArrayList;

import app.ui.adapter.EarningsSummaryAdapter;

class WeekWiseTripClickAdapter extends EarningsSummaryAdapter {

    final TripsListWeekWiseActivity activity;

    WeekWiseTripClickAdapter(final TripsListWeekWiseActivity activity, ArrayList<EarningModel.Trip> trips, int itemLayout, Activity hostActivity) {
        super(trips, itemLayout, hostActivity);
        this.activity = activity;
    }

    @Override
    public void onTripSelected(final EarningModel.Trip trip) {
        // longValue unboxes the request time, so a null request time throws here. The trip type is
        // carried over, so the day-wise screen uses the same type index.
        TripsListDayWiseActivity.start(activity, trip.getRequestTime().longValue(), activity.selectedTripType);
    }
}
