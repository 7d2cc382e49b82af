/*
 * Handles a pool driver cancellation. It reads trip_id from the JSON string in args[0] and posts a
 * CancelByDriverEvent with it. Unlike the other driver-cancel handlers, it leaves the session's
 * request flag and ride data untouched.
 */
package com.telteren.bookingnormal.service;

import app.events.CancelByDriverEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

class PoolCancelByDriverListener implements Emitter.Listener {
    final PingService pingService;

    PoolCancelByDriverListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Pool Socket On CancelRequestBy Driver");
        String tripId;
        try {
            JSONObject object = new JSONObject((String) args[0]);
            tripId = object.getString("trip_id");
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON or a missing trip_id gives an empty id, and the event is still posted.
            tripId = "";
        }
        CancelByDriverEvent cancelByDriverEvent = new CancelByDriverEvent(tripId);
        EventBus.getInstance().post(cancelByDriverEvent);
    }
}
