/*
 * Row adapter of the past shuttle trips tab: it uses PastTripAdapter's rows unchanged, and a tap
 * on a row does nothing.
 */
package app.ui.fragment;

import android.content.Context;

import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;

import app.ui.adapter.PastTripAdapter;

/**
 * The past shuttle trips' rows. A past trip has no screen of its own, so a tap opens nothing.
 */
class PastTripsListAdapter extends PastTripAdapter {

    PastTripsListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onTripClick(ShuttleUpcomingAPIModel.Trip trip) {
    }
}
