/*
 * Handles a driver cancellation from the socket. It clears the active-request flag, wipes the
 * stored ride data and posts a CancelByDriverEvent with an empty trip id, ignoring the arguments.
 */
package com.telteren.bookingnormal.service;

import app.events.CancelByDriverEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class CancelByDriverListener implements Emitter.Listener {
    final PingService pingService;

    CancelByDriverListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        pingService.session.setRequestActive(false);
        // The session is reset before the event is posted, so subscribers already see no ride
        // data.
        pingService.session.clearRideData();
        Logger.log("Socket On CancelRequestBy Driver");
        CancelByDriverEvent cancelByDriverEvent = new CancelByDriverEvent("");
        EventBus.getInstance().post(cancelByDriverEvent);
    }
}
