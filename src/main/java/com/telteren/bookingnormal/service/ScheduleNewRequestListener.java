/*
 * Passes the raw request JSON from args[0] to PingService to launch the schedule new-request
 * screen.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class ScheduleNewRequestListener implements Emitter.Listener {
    final PingService service;

    ScheduleNewRequestListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket On Schedule New Request");
        String requestJson = (String) args[0];
        Logger.log("Request Json : " + requestJson);
        // A null or empty payload is logged and otherwise ignored.
        if (!TextUtils.isEmpty(requestJson)) {
            service.launchScheduleNewRequestScreen(requestJson);
        }
    }
}
