/*
 * Handles the socket start-ride event. It clears the active-request flag, logs the trip JSON and
 * posts it as a RideStartedEvent on the shared EventBus.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.RideStartedEvent;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class StartRideListener implements Emitter.Listener {
    final PingService pingService;

    StartRideListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setRequestActive(false);
        Logger.log("Socket On Start Ride");
        // args[0] must be a String; a missing argument or another type throws before the event is
        // posted.
        String json = (String) args[0];
        Logger.log("Trip Json : " + json);
        RideStartedEvent rideStartedEvent = new RideStartedEvent(json);
        EventBus.getInstance().post(rideStartedEvent);
    }
}
