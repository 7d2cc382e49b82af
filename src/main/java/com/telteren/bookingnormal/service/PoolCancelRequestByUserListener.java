/*
 * Handles a pool passenger's cancel. It deletes that trip through deleteTripFromDb, refreshes the
 * session's current trip and status, and announces the cancel only when the delete result is
 * nonzero or the ride is a booking.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;

import app.events.EventBus;
import app.events.UserCancelEvent;
import app.StringIds;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

class PoolCancelRequestByUserListener implements Emitter.Listener {
    final PingService service;

    PoolCancelRequestByUserListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        Logger.log("Pool Socket On CancelRequestBy User : " + args[0]);

        String tripID;

        try {

            tripID = new JSONObject((String) args[0]).getString("trip_id");
        } catch (JSONException e) {
            e.printStackTrace();
            // With an unreadable payload the id is "", and that empty id is still passed to
            // deleteTripFromDb.
            tripID = "";
        }


        int deleteInt = service.deleteTripFromDb(tripID);
        service.saveCurrentTripInSession();
        service.setTripStatusFromDB(service.session.getTripStatus());
        // A zero delete result on a non-booking ride produces neither the event nor the
        // notification.
        if (deleteInt != 0 || service.session.isBookingRide()) {
            final UserCancelEvent event = new UserCancelEvent(tripID);
            EventBus.getInstance().post(event);

            Intent intent = new Intent(service.getBaseContext(), ApiRequest.mainActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            service.sendNotification(service.getApplicationContext(), service.getString(StringIds.cancel_by_user), service.getString(StringIds.app_name), intent);
        }
        // Cleared on every path, after any announcement.
        service.session.setRequestActive(false);
    }
}
