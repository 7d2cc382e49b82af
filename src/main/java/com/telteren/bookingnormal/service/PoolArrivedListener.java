/*
 * Handles the pool arrived message. It clears the active-request flag and posts the trip JSON from
 * args[0] as a DriverArrivedEvent; the session trip status is not changed here.
 */
package com.telteren.bookingnormal.service;

import app.events.DriverArrivedEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class PoolArrivedListener implements Emitter.Listener {
    final PingService service;

    PoolArrivedListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        Logger.log("Pool Socket On Arrived");
        String tripJson = (String) args[0];
        Logger.log("Trip Json : " + tripJson);
        final DriverArrivedEvent event = new DriverArrivedEvent(tripJson);
        EventBus.getInstance().post(event);
    }


}
