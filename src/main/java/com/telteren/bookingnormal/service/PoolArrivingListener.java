package com.telteren.bookingnormal.service;

import android.content.ContentValues;

import app.events.DriverArrivingEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the pool arriving event: the rider's trip {trip_id} still on the way (3) is near the
 * pickup (4) in its stored row, which the pool pickup screen reads; an empty event is posted.
 */
class PoolArrivingListener implements Emitter.Listener {
    final PingService service;

    PoolArrivingListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        Logger.log("Pool Socket On Arriving");
        try {
            ContentValues values = new ContentValues();
            values.put("status", 4);
            service.getContentResolver().update(YelowTaxiDBProvider.table5Uri, values, "trip_id=? AND status=?",
                    new String[]{new JSONObject((String) args[0]).getString("trip_id"), "3"});
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Subscribers get no trip data from this event.
        final DriverArrivingEvent event = new DriverArrivingEvent("");
        EventBus.getInstance().post(event);
    }


}
