/*
 * Passes the raw request JSON from args[0] to PingService to launch the pool new-request screen.
 */
package com.telteren.bookingnormal.service;

import android.text.TextUtils;

import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

class PoolNewRequestListener implements Emitter.Listener {
    final PingService service;

    PoolNewRequestListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Pool Socket On New Request");

        String requestJson = (String) args[0];

        Logger.log("Request Json : " + requestJson);
        // TextUtils.isEmpty is true for both null and "", so such a payload is only logged.
        if (!TextUtils.isEmpty(requestJson)) {
            service.launchPoolNewRequestScreen(requestJson);
        }
    }
}
