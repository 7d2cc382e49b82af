/*
 * Handles the timed accept-ride event. It updates the session, starts time-based pinging, then
 * posts the trip JSON as an AcceptRidePingEvent on the shared EventBus.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRidePingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class AcceptRideTimedListener implements Emitter.Listener {
    final PingService pingService;

    AcceptRideTimedListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket On Accept Ride");
        pingService.session.setRequestActive(false);
        // Only status -1 or 15 becomes 17. Any other stored status, such as 18, is left as it is
        // when this event repeats.
        if (pingService.session.getTripStatus() == -1 || pingService.session.getTripStatus() == 15) {
            pingService.session.setTripStatus(17);
        }
        String json = (String) args[0];
        Logger.log("Trip Json : " + json);
        // The pinging request goes through PingService with the value 15000 before subscribers are
        // told of the acceptance.
        pingService.sendPingOnTimeBase(15000);
        AcceptRidePingEvent acceptRidePingEvent = new AcceptRidePingEvent(json);
        EventBus.getInstance().post(acceptRidePingEvent);
    }
}
