package com.telteren.bookingnormal.service;

import app.events.DriverArrivingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

/**
 * Posts the arriving event and carries no trip data.
 */
class ArrivingListener implements Emitter.Listener {
    final PingService pingService;

    ArrivingListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setRequestActive(false);
        Logger.log("Socket On Arriving");
        DriverArrivingEvent driverArrivingEvent = new DriverArrivingEvent("");
        EventBus.getInstance().post(driverArrivingEvent);
    }
}
