/*
 * On the end-ride message, clears the active-request flag and posts the trip JSON from args[0]
 * unparsed as a RideCompletedEvent.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.RideCompletedEvent;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class EndRideListener2 implements Emitter.Listener {
    final PingService service;

    EndRideListener2(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        Logger.log("Socket On End Ride");
        // Expected to be a String; it is logged and forwarded as is.
        String tripJson = (String) args[0];
        Logger.log("Trip Json : " + tripJson);
        final RideCompletedEvent event = new RideCompletedEvent(tripJson);
        EventBus.getInstance().post(event);


    }
}
