/*
 * Handles a driver cancellation from the socket. It clears the active-request flag, wipes the
 * stored ride data and posts a CancelByDriverEvent with an empty trip id, ignoring the socket
 * arguments.
 */
package com.telteren.bookingnormal.service;

import app.events.CancelByDriverEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class CancelByDriverSessionListener implements Emitter.Listener {
    final PingService pingService;

    CancelByDriverSessionListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setRequestActive(false);
        // The ride data is cleared before posting, so subscribers find the session already reset.
        pingService.session.clearRideData();
        Logger.log("Socket On CancelRequestBy Driver");
        CancelByDriverEvent cancelByDriverEvent = new CancelByDriverEvent("");
        EventBus.getInstance().post(cancelByDriverEvent);
    }
}
