/*
 * On a driver-side cancel, clears the active-request flag and all stored ride data. It then posts
 * a CancelByDriverEvent with an empty payload; args is never read.
 */
package com.telteren.bookingnormal.service;

import app.events.CancelByDriverEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class CancelRequestByDriverListener implements Emitter.Listener {
    final PingService service;

    CancelRequestByDriverListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        service.session.clearRideData();
        Logger.log("Socket On CancelRequestBy Driver");
        final CancelByDriverEvent event = new CancelByDriverEvent("");
        EventBus.getInstance().post(event);
    }


}
