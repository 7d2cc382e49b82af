/*
 * Socket listener for the accept-ride message. It clears the session's active-request flag, logs
 * the trip JSON from args[0] and posts it unchanged as an AcceptRideEvent.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRideEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class AcceptRideListener2 implements Emitter.Listener {
    final PingService service;

    AcceptRideListener2(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        Logger.log("Socket On Accept Ride");
        // args[0] must be a String; any other type throws ClassCastException here, before the
        // event is posted.
        String tripJson = (String) args[0];
        Logger.log("Trip Json : " + tripJson);
        final AcceptRideEvent event = new AcceptRideEvent(tripJson);
        EventBus.getInstance().post(event);
    }
}
