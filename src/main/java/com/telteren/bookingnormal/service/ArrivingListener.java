/*
 * Handles the socket arriving event. It clears the active-request flag, may advance the trip
 * status and then posts a DriverArrivingEvent with an empty payload.
 */
package com.telteren.bookingnormal.service;

import app.events.DriverArrivingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class ArrivingListener implements Emitter.Listener {
    final PingService pingService;

    ArrivingListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setRequestActive(false);
        // On the way (17), the ride is now near the pickup (18): "arrived" is enabled.
        if (pingService.session.getTripStatus() == 17) {
            pingService.session.setTripStatus(18);
        }
        Logger.log("Socket On Arriving");
        // The event is posted whether or not the status changed, and the socket arguments are not
        // read.
        DriverArrivingEvent driverArrivingEvent = new DriverArrivingEvent("");
        EventBus.getInstance().post(driverArrivingEvent);
    }
}
