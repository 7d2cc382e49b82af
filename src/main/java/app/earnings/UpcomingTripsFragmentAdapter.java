/*
 * Fills in the two click hooks of UpcomingTripAdapter for one ShuttleUpcomingTripsFragment. Row
 * taps go to the fragment's listener field. Route taps start ShuttleRouteStopsActivity with the
 * trip id and the fragment's current position.
 */
package app.earnings;

import android.app.Activity;
import android.content.Context;

import app.ui.adapter.UpcomingTripAdapter;

import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleRouteStopsActivity;
import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;

/**
 * Upcoming shuttle trips of ShuttleUpcomingTripsFragment: a tap on a trip hands it to the
 * screen's trip listener, the route label opens the trip's route stops.
 */
class UpcomingTripsFragmentAdapter extends UpcomingTripAdapter {
    final ShuttleUpcomingTripsFragment fragment;
    final Context context;

    UpcomingTripsFragmentAdapter(ShuttleUpcomingTripsFragment fragment, Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        super((Activity) context);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onTripClick(ShuttleUpcomingAPIModel.Trip trip) {
        // With no listener set, a row tap does nothing.
        if (fragment.listener != null) {
            fragment.listener.onTripSelected(trip);
        }
    }

    @Override
    public void onTripAction(ShuttleUpcomingAPIModel.Trip trip) {
        // currentLocation is read at tap time; if it is still null then, this throws
        // NullPointerException.
        ShuttleRouteStopsActivity.start(context, trip.getTripId(), fragment.currentLocation.latitude,
                fragment.currentLocation.longitude);
    }
}
