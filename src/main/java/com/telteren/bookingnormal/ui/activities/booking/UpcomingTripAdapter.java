/*
 * Supplies the start-trip action for upcoming trip rows. It stores the ride id, the destination,
 * trip status 3, a ride-request JSON and a timer start in the activity's preferences, then opens
 * BookingTripPickupActivity.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.Context;

import app.ui.adapter.UpcomingRidesAdapter;

import com.telteren.bookingnormal.ui.models.Ride;
import com.telteren.bookingnormal.ui.models.UpcomingAPIModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class UpcomingTripAdapter extends UpcomingRidesAdapter {
    final BookingUpcomingTripActivity activity;

    UpcomingTripAdapter(BookingUpcomingTripActivity activity, Context baseContext, ArrayList arrayList) {
        super(baseContext, arrayList);
        this.activity = activity;
    }

    @Override
    protected void onStartTrip(int position, Ride ride, UpcomingAPIModel.Upcomming.User user) {
        activity.preferences.setRideId(ride.getId());
        // Destination coordinates are saved only when the destination has location text. Otherwise
        // the previously stored values are not touched.
        if (ride.getLocation().getDestination().getLocation() != null) {
            activity.preferences.setDestinationLatitude(ride.getLocation().getDestination().getLatitude());
            activity.preferences.setDestinationLongitude(ride.getLocation().getDestination().getLongitude());
        }
        activity.preferences.setTripStatus(3);
        // The request JSON takes the pickup point and estimated fare from the ride, with fixed
        // texts for distance, timeout, arriving radius (200) and duration. If any put throws, the
        // trace is printed, no request is saved, and the trip still starts.
        JSONObject tripJson = new JSONObject();
        try {
            tripJson.put("ride_id", String.valueOf(ride.getId()));
            tripJson.put("pickup_location", ride.getLocation().getOrigin().getLocation());
            tripJson.put("pickup_latitude", ride.getLocation().getOrigin().getLatitude());
            tripJson.put("pickup_longitude", ride.getLocation().getOrigin().getLongitude());
            tripJson.put("distance", "0");
            tripJson.put("est_fare", String.valueOf(ride.getFare().getTotalFare()));
            tripJson.put("request_time_out", "0");
            tripJson.put("arriving_radius", "200");
            tripJson.put("duration", "0");
            activity.preferences.saveRideRequest(tripJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cast drops any fraction. A value under 100000000000 is treated as seconds, so
        // 1600000000 becomes 1600000000000, while a value at or above that limit is kept as
        // milliseconds.
        long requestTime = (long) ride.getRequest_time();
        // Values in seconds are converted to milliseconds
        if (requestTime < 100000000000L) {
            requestTime = requestTime * 1000;
        }
        activity.preferences.setTimerStart(requestTime);
        BookingTripPickupActivity.launch(activity);
    }
}
