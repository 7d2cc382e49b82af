/*
 * Handles the socket accept-ride event. It clears the session's active-request flag, logs the trip
 * JSON and posts that JSON as an AcceptRideEvent on the shared EventBus.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRideEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class AcceptRideListener implements Emitter.Listener {
    final PingService pingService;

    AcceptRideListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setRequestActive(false);
        Logger.log("Socket On Accept Ride");
        // args[0] must be a String; a missing argument or another type throws before any event is
        // posted.
        String json = (String) args[0];
        Logger.log("Trip Json : " + json);
        AcceptRideEvent acceptRideEvent = new AcceptRideEvent(json);
        EventBus.getInstance().post(acceptRideEvent);
    }
}
