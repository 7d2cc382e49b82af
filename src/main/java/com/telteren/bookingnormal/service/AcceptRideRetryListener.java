/*
 * Socket listener for the retried accept-ride message. It clears the active-request flag, logs the
 * trip JSON and posts it on the EventBus as an AcceptRideEvent.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRideEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class AcceptRideRetryListener implements Emitter.Listener {
    final PingService service;

    AcceptRideRetryListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);

        Logger.log("Socket On Accept Ride");
        // The payload is not parsed; subscribers receive the raw JSON string exactly as the socket
        // delivered it.
        String tripJson = (String) args[0];
        Logger.log("Trip Json : " + tripJson);
        final AcceptRideEvent event = new AcceptRideEvent(tripJson);
        EventBus.getInstance().post(event);
    }
}
