/*
 * Adapts BroadcastRidesAdapter for the ride history screen. Accepting a request in a row forwards
 * that ride's id to the fragment's acceptRide; the row position and user passed along are not
 * used.
 */
package app.earnings;

import android.content.Context;

import app.ui.adapter.BroadcastRidesAdapter;
import com.telteren.bookingnormal.ui.models.BroadcastOutstationAPIModel;
import com.telteren.bookingnormal.ui.models.Ride;

import java.util.ArrayList;

class RideListAdapter extends BroadcastRidesAdapter {
    final RideHistoryFragment owner;

    RideListAdapter(RideHistoryFragment owner, Context context, ArrayList upcomingRides) {
        super(context, upcomingRides);
        this.owner = owner;
    }

    @Override
    protected void onAcceptRequest(int position, Ride ride, BroadcastOutstationAPIModel.Upcomming.User user) {
        owner.acceptRide(ride.getId());
    }
}
