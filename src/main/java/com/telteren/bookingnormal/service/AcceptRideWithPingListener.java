/*
 * Handles an accept-ride message that needs pings. It logs the trip JSON from args[0], asks
 * PingService to send pings on a timed basis with 15000 as the argument, then posts the JSON as an
 * AcceptRidePingEvent.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRidePingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class AcceptRideWithPingListener implements Emitter.Listener {
    final PingService service;

    AcceptRideWithPingListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket On Accept Ride");
        String tripJson = (String) args[0];
        Logger.log("Trip Json : " + tripJson);
        // Called before the event is posted, so the ping request is already made when subscribers
        // react.
        service.sendPingOnTimeBase(15000);
        final AcceptRidePingEvent event = new AcceptRidePingEvent(tripJson);
        EventBus.getInstance().post(event);
    }
}
