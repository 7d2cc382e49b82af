/*
 * Handles the socket arrived event. It clears the active-request flag, stores trip status 16 and
 * posts a DriverArrivedEvent with an empty payload; the socket arguments are never read.
 */
package com.telteren.bookingnormal.service;

import app.events.DriverArrivedEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class ArrivedListener implements Emitter.Listener {
    final PingService pingService;

    ArrivedListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setRequestActive(false);
        // The status is set without checking its current value, unlike the arriving handlers.
        pingService.session.setTripStatus(16);
        Logger.log("Socket On Arrived");
        DriverArrivedEvent driverArrivedEvent = new DriverArrivedEvent("");
        EventBus.getInstance().post(driverArrivedEvent);
    }
}
