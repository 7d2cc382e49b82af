/*
 * Handles the start-ride message. It clears the active-request flag and posts the trip JSON from
 * args[0] unparsed as a RideStartedEvent for subscribers.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.RideStartedEvent;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class StartRideListener2 implements Emitter.Listener {
    final PingService service;

    StartRideListener2(PingService pingservice) {
        service = pingservice;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        Logger.log("Socket On Start Ride");
        String tripJson = (String) args[0];
        Logger.log("Trip Json : " + tripJson);
        // The session trip status is left as it is; only the event carries the payload.
        final RideStartedEvent event = new RideStartedEvent(tripJson);
        EventBus.getInstance().post(event);

    }
}
