/*
 * Handles the pool accept-ride message. It clears the active-request flag, logs the trip JSON,
 * asks PingService for timed pings with 15000 as the argument, and posts the JSON as an
 * AcceptRidePingEvent.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRidePingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class PoolAcceptRideListener implements Emitter.Listener {
    final PingService service;

    PoolAcceptRideListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Pool Socket On Accept Ride");
        service.session.setRequestActive(false);

        String tripJson = (String) args[0];

        Logger.log("Trip Json : " + tripJson);
        // The ping request is made before the event is posted.
        service.sendPingOnTimeBase(15000);
        final AcceptRidePingEvent event = new AcceptRidePingEvent(tripJson);
        EventBus.getInstance().post(event);
    }
}
