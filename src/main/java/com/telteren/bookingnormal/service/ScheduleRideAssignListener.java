/*
 * When a scheduled ride is assigned, reads trip_id from the JSON in args[0] and opens the
 * ride-assigned screen for it, using the service as the context.
 */
package com.telteren.bookingnormal.service;

import com.telteren.bookingnormal.ui.activities.booking.BookingRideAssignedActivity;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

class ScheduleRideAssignListener implements Emitter.Listener {
    final PingService service;

    ScheduleRideAssignListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket On Schedule Ride Assign");
        Logger.log("Trip Json : " + ((String) args[0]));
        try {
            String trip_id = new JSONObject((String) args[0]).getString("trip_id");

            // Reached only with a parsed id; a malformed payload prints the stack trace and opens
            // nothing.
            BookingRideAssignedActivity.start(service, trip_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
