/*
 * Adapts today's trip list for TodaySummaryFragment. Tapping a trip opens a detail screen by trip
 * id, and the screen depends on the fragment's current earningType and on the is_rental and
 * is_outstation preferences. This mirrors the endpoint choice in onEarningUpdate, so the detail
 * screen matches the kind of earnings loaded.
 */
package app.earnings;

import android.app.Activity;

import app.ui.adapter.EarningsTripAdapter;

import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.models.EarningModel;

import java.util.List;

class TodayTripAdapter extends EarningsTripAdapter {
    final TodaySummaryFragment fragment;

    TodayTripAdapter(TodaySummaryFragment todaySummaryFragment, List list, int i, Activity activity) {
        super(list, i, activity);
        this.fragment = todaySummaryFragment;
    }

    @Override
    public void onTripSelected(EarningModel.Trip trip) {
        int i;
        // Type 1 is rental when rental is enabled, otherwise outstation; type 2 is outstation when both are enabled
        if ("Y".equalsIgnoreCase(this.fragment.preferences.getString("is_rental", "N")) && "Y".equalsIgnoreCase(this.fragment.preferences.getString("is_outstation", "N"))) {
            // With both features on: 0 opens the normal trip history detail, 1 rental, 2
            // outstation, and any other value the normal detail.
            i = this.fragment.earningType;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        TripHistoryDetailActivity.start(this.fragment.activity, trip.getId());
                    } else {
                        OutStationTripHistoryDetailActivity.start(this.fragment.activity, trip.getId());
                    }
                } else {
                    RentalTripHistoryDetailActivity.start(this.fragment.activity, trip.getId());
                }
            } else {
                TripHistoryDetailActivity.start(this.fragment.activity, trip.getId());
            }
        } else if ("Y".equalsIgnoreCase(this.fragment.preferences.getString("is_rental", "N"))) {
            // Rental only: 1 opens the rental detail, and 0, 2 and any other value open the normal
            // detail.
            i = this.fragment.earningType;
            if (i != 0) {
                if (i != 1) {
                    TripHistoryDetailActivity.start(this.fragment.activity, trip.getId());
                } else {
                    RentalTripHistoryDetailActivity.start(this.fragment.activity, trip.getId());
                }
            } else {
                TripHistoryDetailActivity.start(this.fragment.activity, trip.getId());
            }
        } else {
            // Outstation only, or neither enabled: 1 opens the outstation detail, and every other
            // value opens the normal detail.
            i = this.fragment.earningType;
            if (i != 0) {
                if (i != 1) {
                    TripHistoryDetailActivity.start(this.fragment.activity, trip.getId());
                } else {
                    OutStationTripHistoryDetailActivity.start(this.fragment.activity, trip.getId());
                }
            } else {
                TripHistoryDetailActivity.start(this.fragment.activity, trip.getId());
            }
        }
    }
}
