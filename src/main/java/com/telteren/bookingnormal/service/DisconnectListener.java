/*
 * On socket disconnect, posts a SocketDisconnectedEvent. If the user is logged in and marked
 * online, it also asks PingService to wake the screen.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.SocketDisconnectedEvent;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class DisconnectListener implements Emitter.Listener {
    final PingService pingService;

    DisconnectListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket Dis-Connected");
        EventBus.getInstance().post(new SocketDisconnectedEvent());
        // Any exception from the session checks or the screen wake is caught and printed, so it
        // does not leave this socket callback.
        try {
            if (AppUtils.isLoggedIn(pingService.session) && pingService.session.isOnline()) {
                pingService.wakeScreenIfOff();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
