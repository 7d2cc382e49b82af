/*
 * Handles a queue ride assignment from the socket. When the driver is not on a ride, it may
 * advance the trip status, takes the driver out of the queue and opens QueueRideAssignedActivity
 * for the trip id. When the driver is already on a ride, it declines the assignment through
 * onDriverCancelRequest with on_trip Y. The active-request flag is cleared in both cases.
 */
package com.telteren.bookingnormal.service;

import app.events.DriverRejectEvent;
import com.telteren.bookingnormal.ui.activities.sidemenu.QueueRideAssignedActivity;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

class RideAssignListener implements Emitter.Listener {
    final PingService pingService;

    RideAssignListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket On Ride Assign");
        pingService.session.setRequestActive(false);
        if (!pingService.session.isOnRide()) {
            // Only status -1 or 1 becomes 3; any other stored status is kept.
            if (pingService.session.getTripStatus() == -1 || pingService.session.getTripStatus() == 1) {
                pingService.session.setTripStatus(3);
            }
            String json = (String) args[0];
            Logger.log("Trip Json : " + json);

            // This is the same queue-leave bookkeeping as a queue number below 1 in
            // QueueNumberListener: the time is stamped and the number reset to "-1".
            pingService.session.putLong("queue_enter_or_leave_time", System.currentTimeMillis());
            pingService.session.putString("queue_number", "-1");

            // The queue reset above has already happened, so if trip_id cannot be read the driver
            // stays out of the queue and no activity opens.
            try {
                JSONObject object = new JSONObject((String) args[0]);
                String tripId = object.getString("trip_id");
                QueueRideAssignedActivity.start(pingService, tripId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject object = new JSONObject();
                // args[0] is parsed again here only for trip_id. A failure skips the decline, and
                // the exception is printed.
                object.put("trip_id", new JSONObject((String) args[0]).getString("trip_id"));
                object.put("company_id", pingService.session.getString("company_id", AppUtils.defaultRole));
                object.put("on_trip", "Y");

                pingService.onDriverCancelRequest(new DriverRejectEvent(object.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
