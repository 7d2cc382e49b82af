/*
 * Opens a trip-history detail screen when a row in the earnings trip list is selected. The screen
 * is chosen from two saved preference flags, is_rental and is_outstation, which read as N when
 * absent. It also depends on EarningDetailActivity's tripType index. Any index not matched falls
 * back to the standard TripHistoryDetailActivity. Each screen is started with the selected trip's
 * id.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;

import app.ui.adapter.EarningsTripAdapter;

import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.models.EarningModel;

import java.util.List;

class EarningTripClickListener extends EarningsTripAdapter {
    final EarningDetailActivity earningDetailActivity;

    /**
     * Trips, layout id and context go to EarningsTripAdapter unchanged. The activity is kept so
     * that its preferences and tripType are read again on every tap.
     */
    EarningTripClickListener(EarningDetailActivity earningDetailActivity, List trips, int layoutId, Activity context) {
        super(trips, layoutId, context);
        this.earningDetailActivity = earningDetailActivity;
    }

    @Override
    public void onTripSelected(EarningModel.Trip trip) {
        // Both flags are Y, compared case-insensitively, so index 0 is standard, 1 is rental and 2
        // is outstation.
        if ("Y".equalsIgnoreCase(earningDetailActivity.preferences.getString("is_rental", "N"))
                && "Y".equalsIgnoreCase(earningDetailActivity.preferences.getString("is_outstation", "N"))) {
            switch (earningDetailActivity.tripType) {
                case 0:
                    TripHistoryDetailActivity.start(earningDetailActivity, trip.getId());
                    break;
                case 1:
                    RentalTripHistoryDetailActivity.start(earningDetailActivity, trip.getId());
                    break;
                case 2:
                    OutStationTripHistoryDetailActivity.start(earningDetailActivity, trip.getId());
                    break;
                default:
                    TripHistoryDetailActivity.start(earningDetailActivity, trip.getId());
                    break;
            }
        } else {
            // At least one flag is not Y. If rental is Y, index 1 opens the rental screen and
            // index 2 falls back to the standard screen.
            if ("Y".equalsIgnoreCase(earningDetailActivity.preferences.getString("is_rental", "N"))) {
                switch (earningDetailActivity.tripType) {
                    case 0:
                        TripHistoryDetailActivity.start(earningDetailActivity, trip.getId());
                        break;
                    case 1:
                        RentalTripHistoryDetailActivity.start(earningDetailActivity, trip.getId());
                        break;
                    default:
                        TripHistoryDetailActivity.start(earningDetailActivity, trip.getId());
                        break;
                }
            } else {
                // Both outstation-only and neither-flag cases land here, and index 1 opens the
                // outstation screen in both. For example, flags N and N with tripType 1 open
                // OutStationTripHistoryDetailActivity.
                switch (earningDetailActivity.tripType) {
                    case 0:
                        TripHistoryDetailActivity.start(earningDetailActivity, trip.getId());
                        break;
                    case 1:
                        OutStationTripHistoryDetailActivity.start(earningDetailActivity, trip.getId());
                        break;
                    default:
                        TripHistoryDetailActivity.start(earningDetailActivity, trip.getId());
                        break;
                }
            }
        }
    }
}
