/*
 * Handles the socket end-ride event. It clears the active-request flag, logs the trip JSON and
 * posts it as a RideCompletedEvent on the shared EventBus.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.RideCompletedEvent;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class EndRideListener implements Emitter.Listener {
    final PingService pingService;

    EndRideListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setRequestActive(false);
        Logger.log("Socket On End Ride");
        // args[0] must be a String; a missing argument or another type throws before the event is
        // posted.
        String json = (String) args[0];
        Logger.log("Trip Json : " + json);
        RideCompletedEvent rideCompletedEvent = new RideCompletedEvent(json);
        EventBus.getInstance().post(rideCompletedEvent);
    }
}
