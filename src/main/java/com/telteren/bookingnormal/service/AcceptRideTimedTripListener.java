/*
 * Handles the timed accept event for trips. It updates the session, starts time-based pinging,
 * then posts the trip JSON as an AcceptRidePingEvent on the shared EventBus.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRidePingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class AcceptRideTimedTripListener implements Emitter.Listener {
    final PingService pingService;

    AcceptRideTimedTripListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket On Accept Ride");
        pingService.session.setRequestActive(false);
        // Only status -1 or 19 becomes 21. Any other stored status, such as 22, is kept when this
        // event arrives again.
        if (pingService.session.getTripStatus() == -1 || pingService.session.getTripStatus() == 19) {
            pingService.session.setTripStatus(21);
        }
        String json = (String) args[0];
        Logger.log("Trip Json : " + json);
        // The pinging request goes through PingService with the value 15000 before subscribers
        // receive the event.
        pingService.sendPingOnTimeBase(15000);
        AcceptRidePingEvent acceptRidePingEvent = new AcceptRidePingEvent(json);
        EventBus.getInstance().post(acceptRidePingEvent);
    }
}
