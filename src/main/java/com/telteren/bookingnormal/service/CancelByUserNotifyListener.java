/*
 * Processes a user's cancellation from the socket. It resets ride state, reads trip_id from the
 * JSON string in args[0], posts a UserCancelEvent and shows a notification that opens the main
 * activity. The session is changed before the event and the notification, so both meet the cleared
 * state.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;
import app.StringIds;
import app.events.EventBus;
import app.events.UserCancelEvent;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

class CancelByUserNotifyListener implements Emitter.Listener {
    final PingService pingService;

    CancelByUserNotifyListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {
        //clear ride data
        if (pingService.session.isOnChatScreen()) {
            // On the chat screen only clearNextRide is called; everywhere else all ride data is
            // cleared.
            pingService.session.clearNextRide();
        } else {
            pingService.session.clearRideData();
        }
        pingService.session.setRequestActive(false);

        Logger.log("Socket On CancelRequestBy User : " + args[0]);
        String tripId;
        try {
            // A non-String args[0] throws ClassCastException, which the JSONException catch does
            // not cover.
            JSONObject object = new JSONObject((String) args[0]);
            tripId = object.getString("trip_id");
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON or no trip_id falls back to an empty id, so the event and the notification
            // are still sent.
            tripId = "";
        }

        UserCancelEvent userCancelEvent = new UserCancelEvent(tripId);
        EventBus.getInstance().post(userCancelEvent);

        Intent intent = new Intent(pingService.getBaseContext(), ApiRequest.mainActivity);
        // CLEAR_TOP reuses a running main activity and finishes the activities stacked above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The notification message is cancel_by_user and its title is app_name.
        pingService.sendNotification(
                pingService.getApplicationContext(),
                pingService.getString(StringIds.cancel_by_user),
                pingService.getString(StringIds.app_name),
                intent);
    }
}
