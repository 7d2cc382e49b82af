/*
 * Adapter for BroadcastTripActivity's list that turns the selection of a ride into an acceptTrip
 * call with that ride's id. The position and rider model passed in are ignored.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.Context;

import app.ui.adapter.BroadcastRideAdapter;
import com.telteren.bookingnormal.ui.models.BroadcastAPIModel;
import com.telteren.bookingnormal.ui.models.Ride;

import java.util.ArrayList;

class BroadcastTripRideAdapter extends BroadcastRideAdapter {
    final BroadcastTripActivity activity;

    BroadcastTripRideAdapter(BroadcastTripActivity activity, Context context, ArrayList rideArrayList) {
        super(context, rideArrayList);
        this.activity = activity;
    }

    @Override
    protected void onRideSelected(int position, Ride ride, BroadcastAPIModel.Upcomming.User riderModel) {
        activity.acceptTrip(ride.getId());
    }
}
