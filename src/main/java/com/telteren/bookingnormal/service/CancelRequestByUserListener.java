/*
 * Handles a user cancel without acknowledging it. It clears the queued next ride for a booking
 * ride or all ride data otherwise, posts the parsed trip_id as a UserCancelEvent, and shows a
 * notification that reopens the main activity.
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

class CancelRequestByUserListener implements Emitter.Listener {
    final PingService service;

    CancelRequestByUserListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        if (service.session.isBookingRide()) {
            service.session.clearNextRide();
        } else {
            service.session.clearRideData();
        }
        service.session.setRequestActive(false);
        Logger.log("Socket On CancelRequestBy User : " + args[0]);

        String tripID;

        try {
            // JSONException from bad JSON or a missing trip_id leaves tripID as "", and the event
            // and notification are still sent.
            tripID = new JSONObject((String) args[0]).getString("trip_id");
        } catch (JSONException e) {
            e.printStackTrace();
            tripID = "";
        }
        final UserCancelEvent event = new UserCancelEvent(tripID);
        EventBus.getInstance().post(event);

        Intent intent = new Intent(service.getBaseContext(), ApiRequest.mainActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        service.sendNotification(service.getApplicationContext(), service.getString(StringIds.cancel_by_user), service.getString(StringIds.app_name), intent);


    }


}
