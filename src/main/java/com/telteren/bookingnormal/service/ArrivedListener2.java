/*
 * On the arrived message, clears the active-request flag, sets the session trip status to 24
 * whatever it was before, and posts a DriverArrivedEvent with an empty payload. args is never
 * read.
 */
package com.telteren.bookingnormal.service;

import app.events.DriverArrivedEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class ArrivedListener2 implements Emitter.Listener {
    final PingService service;

    ArrivedListener2(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        service.session.setTripStatus(24);
        Logger.log("Socket On Arrived");
        final DriverArrivedEvent event = new DriverArrivedEvent("");
        EventBus.getInstance().post(event);
    }


}
