/*
 * Handles the arriving event for trips. It clears the active-request flag, may advance the trip
 * status and then posts a DriverArrivingEvent with an empty payload.
 */
package com.telteren.bookingnormal.service;

import app.events.DriverArrivingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class ArrivingTripListener implements Emitter.Listener {
    final PingService pingService;

    ArrivingTripListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setRequestActive(false);
        // On the way (21), the ride is now near the pickup (22): "arrived" is enabled.
        if (pingService.session.getTripStatus() == 21) {
            pingService.session.setTripStatus(22);
        }
        Logger.log("Socket On Arriving");
        // The event is posted even when the status was not 21 and stayed unchanged; the socket
        // arguments are not read.
        DriverArrivingEvent driverArrivingEvent = new DriverArrivingEvent("");
        EventBus.getInstance().post(driverArrivingEvent);
    }
}
