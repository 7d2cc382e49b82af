/*
 * Handles the pool cancelled-ride message. It clears the active-request flag, logs the trip JSON
 * and posts it on the EventBus as an AcceptRideEvent.
 */
package com.telteren.bookingnormal.service;

import app.events.AcceptRideEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class PoolCancelledRideListener implements Emitter.Listener {
    final PingService service;

    PoolCancelledRideListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        Logger.log("Pool Socket On Cancelled Ride");
        String tripJson = (String) args[0];
        Logger.log("Trip Json : " + tripJson);
        // The JSON is forwarded unparsed.
        final AcceptRideEvent event = new AcceptRideEvent(tripJson);
        EventBus.getInstance().post(event);
    }
}
