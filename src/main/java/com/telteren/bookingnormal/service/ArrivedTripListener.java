/*
 * Handles the arrived event for trips. It clears the active-request flag, stores trip status 20
 * and posts a DriverArrivedEvent with an empty payload, ignoring the socket arguments.
 */
package com.telteren.bookingnormal.service;

import app.events.DriverArrivedEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class ArrivedTripListener implements Emitter.Listener {
    final PingService pingService;

    ArrivedTripListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setRequestActive(false);
        // The status is overwritten whatever its previous value.
        pingService.session.setTripStatus(20);
        Logger.log("Socket On Arrived");
        DriverArrivedEvent driverArrivedEvent = new DriverArrivedEvent("");
        EventBus.getInstance().post(driverArrivedEvent);
    }
}
