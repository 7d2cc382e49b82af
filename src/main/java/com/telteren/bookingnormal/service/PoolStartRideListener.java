/*
 * Handles the pool start-ride message. It clears the active-request flag and posts the trip JSON
 * from args[0] unparsed as a RideStartedEvent.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.RideStartedEvent;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class PoolStartRideListener implements Emitter.Listener {
    final PingService service;

    PoolStartRideListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        Logger.log("Pool Socket On Start Ride");
        String tripJson = (String) args[0];
        Logger.log("Trip Json : " + tripJson);
        // The session trip status is not updated before subscribers receive the event.
        final RideStartedEvent event = new RideStartedEvent(tripJson);
        EventBus.getInstance().post(event);
    }
}
