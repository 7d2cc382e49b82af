/*
 * Stores the queue position pushed by the socket and rebroadcasts the raw payload. A position
 * below 1 is stored as the "-1" sentinel along with the leave time; ConnectListener checks that
 * sentinel before asking for a number again.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.QueueNumberEvent;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

class QueueNumberListener implements Emitter.Listener {
    final PingService pingService;

    QueueNumberListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        Logger.log("QueueNumberReceived : " + args[0]);
        String queueItem;
        try {
            JSONObject object = new JSONObject((String) args[0]);
            queueItem = object.getString("queue_number");
            // A non-numeric value throws NumberFormatException, which is caught and logged below.
            int queue_number = Integer.parseInt(queueItem);
            // For example, "0" or "-3" records the current time as queue_enter_or_leave_time and
            // stores "-1". "5" is stored as "5" and leaves the time unchanged.
            if (queue_number < 1) {
                pingService.session.putLong("queue_enter_or_leave_time", System.currentTimeMillis());
                pingService.session.putString("queue_number", "-1");
            } else {
                pingService.session.putString("queue_number", queueItem);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

        // This is posted even when parsing failed and carries the original string, so subscribers
        // always hear of the update.
        QueueNumberEvent queueNumberEvent = new QueueNumberEvent((String) args[0]);
        EventBus.getInstance().post(queueNumberEvent);
    }
}
