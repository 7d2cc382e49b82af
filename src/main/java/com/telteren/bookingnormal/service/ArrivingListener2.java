/*
 * On the arriving message, clears the active-request flag, advances the stored trip status only
 * from 25, and posts a DriverArrivingEvent with an empty payload.
 */
package com.telteren.bookingnormal.service;

import app.events.DriverArrivingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class ArrivingListener2 implements Emitter.Listener {
    final PingService service;

    ArrivingListener2(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        // On the way (25), the ride is now near the pickup (26): "arrived" is enabled.
        if (service.session.getTripStatus() == 25) {
            // Because of the check above, a repeated or late arriving message leaves any other
            // status, such as 24, unchanged.
            service.session.setTripStatus(26);
        }
        Logger.log("Socket On Arriving");
        final DriverArrivingEvent event = new DriverArrivingEvent("");
        EventBus.getInstance().post(event);
    }
}
