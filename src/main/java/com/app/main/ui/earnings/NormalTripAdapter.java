package com.app.main.ui.earnings;

import android.content.Context;

import com.telteren.bookingnormal.ui.models.BroadcastAPIModel;
import com.telteren.bookingnormal.ui.models.Ride;

import java.util.ArrayList;

import app.ui.adapter.BroadcastRideAdapter;

/**
 * The broadcast trips' rows; a row's Accept takes that trip.
 */
class NormalTripAdapter extends BroadcastRideAdapter {

    final NormalTripFragment fragment;

    NormalTripAdapter(NormalTripFragment fragment, Context context, ArrayList<BroadcastAPIModel.Upcomming> rides) {
        super(context, rides);
        this.fragment = fragment;
    }

    @Override
    protected void onRideSelected(int position, Ride ride, BroadcastAPIModel.Upcomming.User riderModel) {
        fragment.acceptTrip(ride.getId());
    }
}
