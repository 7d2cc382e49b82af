/*
 * Handles the pool end-ride message. It clears the active-request flag and posts the trip JSON
 * from args[0] unparsed as a RideCompletedEvent.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.RideCompletedEvent;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class PoolEndRideListener implements Emitter.Listener {
    final PingService service;

    PoolEndRideListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        Logger.log("Pool Socket On End Ride");
        String tripJson = (String) args[0];
        Logger.log("Trip Json : " + tripJson);
        // No session trip state is changed before posting.
        final RideCompletedEvent event = new RideCompletedEvent(tripJson);
        EventBus.getInstance().post(event);

    }
}
