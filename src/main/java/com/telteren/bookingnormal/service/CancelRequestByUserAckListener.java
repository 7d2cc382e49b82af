/*
 * Handles a user cancel that is first acknowledged to the server. It clears either the queued next
 * ride or the current ride data, posts the trip_id as a UserCancelEvent, and shows a notification
 * that reopens the main activity.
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

class CancelRequestByUserAckListener implements Emitter.Listener {
    final PingService service;

    CancelRequestByUserAckListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {

        // Sent with the raw args and the "cancelRide" label before any session state changes.
        service.sendAcknowledgment(args,"cancelRide");
        // A booking ride loses only its next-ride data and keeps the current ride; every other
        // ride has all its ride data cleared.
        if (service.session.isBookingRide()) {
            service.session.clearNextRide();
        } else {
            service.session.clearRideData();
        }
        service.session.setRequestActive(false);
        Logger.log("Socket On CancelRequestBy User : " + args[0]);

        String tripID;

        try {
            // Malformed JSON or a missing trip_id falls back to "", and the event and notification
            // still go out.
            tripID = new JSONObject((String) args[0]).getString("trip_id");
        } catch (JSONException e) {
            e.printStackTrace();
            tripID = "";
        }
        final UserCancelEvent event = new UserCancelEvent(tripID);
        EventBus.getInstance().post(event);

        Intent intent = new Intent(service.getBaseContext(), ApiRequest.mainActivity);
        // CLEAR_TOP brings an existing main activity forward and closes the screens above it
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        service.sendNotification(service.getApplicationContext(), service.getString(StringIds.cancel_by_user), service.getString(StringIds.app_name), intent);


    }


}
