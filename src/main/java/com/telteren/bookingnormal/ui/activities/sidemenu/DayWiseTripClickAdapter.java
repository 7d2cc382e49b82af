/*
 * Opens the detail screen for a tapped earnings trip. The choice of screen depends on two stored
 * feature flags and on the activity's selectedTripType, so the same type index can mean different
 * trip kinds. With both flags on, index 1 is rental and 2 is outstation. With only rental on,
 * index 1 is rental. Otherwise index 1 is outstation. Every other index opens the normal trip
 * detail.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;

import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.models.EarningModel;

import java.util.List;

import app.ui.adapter.EarningsTripAdapter;

class DayWiseTripClickAdapter extends EarningsTripAdapter {

    final TripsListDayWiseActivity activity;

    DayWiseTripClickAdapter(final TripsListDayWiseActivity activity, final List<EarningModel.Trip>
            trips, final int itemLayout, final Activity mActivity) {
        super(trips, itemLayout, mActivity);
        this.activity = activity;
    }

    @Override
    public void onTripSelected(final EarningModel.Trip trip) {
        // Both flags are read from preferences, and a missing key defaults to "N". The combined
        // case is tested first, because the rental-only test below checks just is_rental and would
        // otherwise catch it.
        if ("Y".equalsIgnoreCase(activity.preferences.getString("is_rental", "N")) &&
                "Y".equalsIgnoreCase(activity.preferences.getString("is_outstation", "N"))) {
            //show both
            switch (activity.selectedTripType) {
                // Index 0 is the normal trip in every flag combination.
                case 0:
                    //show normal trip detail
                    TripHistoryDetailActivity.start(activity, trip.getId());
                    break;
                case 1:
                    //show rental trip detail
                    RentalTripHistoryDetailActivity.start(activity, trip.getId());
                    break;
                case 2:
                    //show outstation trip detail
                    OutStationTripHistoryDetailActivity.start(activity, trip.getId());
                    break;
                // Unknown indexes fall back to the normal detail rather than doing nothing. For
                // example, with both flags on, an index of 3 opens TripHistoryDetailActivity.
                default:
                    TripHistoryDetailActivity.start(activity, trip.getId());
                    break;
            }
        } else if ("Y".equalsIgnoreCase(activity.preferences.getString("is_rental", "N"))) {
            //show only rental
            switch (activity.selectedTripType) {
                // Only is_rental is "Y" here. Index 2 has no case, so an index of 2 falls to the
                // default and opens the normal detail.
                case 0:
                    //show normal trip detail
                    TripHistoryDetailActivity.start(activity, trip.getId());
                    break;
                case 1:
                    //show rental trip detail
                    RentalTripHistoryDetailActivity.start(activity, trip.getId());
                    break;
                default:
                    TripHistoryDetailActivity.start(activity, trip.getId());
                    break;
            }
        } else {
            //show only outstation
            switch (activity.selectedTripType) {
                // This branch runs whenever is_rental is not "Y", including when neither flag is
                // set. In every such case index 1 opens the outstation detail.
                case 0:
                    //show normal trip detail
                    TripHistoryDetailActivity.start(activity, trip.getId());
                    break;
                case 1:
                    //show outstation trip detail
                    OutStationTripHistoryDetailActivity.start(activity, trip.getId());
                    break;
                default:
                    TripHistoryDetailActivity.start(activity, trip.getId());
                    break;
            }
        }
    }

}
