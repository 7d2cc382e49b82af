/*
 * Handles the driver-cancel message. It acknowledges it with the "onDriverCancel" label, clears
 * the active-request flag and all ride data, and posts a CancelByDriverEvent with an empty
 * payload.
 */
package com.telteren.bookingnormal.service;

import app.events.CancelByDriverEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class DriverCancelListener implements Emitter.Listener {
    final PingService service;

    DriverCancelListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        // The acknowledgement goes out before the session is cleared.
        service.sendAcknowledgment(args,"onDriverCancel");
        service.session.setRequestActive(false);
        service.session.clearRideData();
        Logger.log("Socket On CancelRequestBy Driver");
        final CancelByDriverEvent event = new CancelByDriverEvent("");
        EventBus.getInstance().post(event);
    }


}
