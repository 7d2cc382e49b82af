package com.telteren.bookingnormal.service;

import app.events.DriverArrivingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

/**
 * Handles the pool arriving event; the payload is ignored and an empty event is posted after
 * clearing processing.
 */
class PoolArrivingListener implements Emitter.Listener {
    final PingService service;

    PoolArrivingListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        Logger.log("Pool Socket On Arriving");

        // Subscribers get no trip data from this event.
        final DriverArrivingEvent event = new DriverArrivingEvent("");
        EventBus.getInstance().post(event);
    }


}
