/*
 * Processes a user's cancellation from the socket. It resets ride state in the session, reads
 * trip_id from the JSON string in args[0], posts a UserCancelEvent with it and raises a
 * notification that opens the main activity. Session changes come first, so subscribers and a tap
 * on the notification meet the cleared state.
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

class CancelByUserListener implements Emitter.Listener {
    final PingService pingService;

    CancelByUserListener(PingService service) {
        pingService = service;
    }

    @Override
    public void call(Object... args) {

        //clear ride data
        if (pingService.session.isOnChatScreen()) {
            // While the chat screen is showing, only clearNextRide runs. clearRideData is skipped
            // in that case.
            pingService.session.clearNextRide();
        } else {
            pingService.session.clearRideData();
        }
        pingService.session.setRequestActive(false);

        Logger.log("Socket On CancelRequestBy User : " + args[0]);
        String tripId;
        try {
            // A non-String args[0] throws ClassCastException, which this catch does not handle.
            JSONObject object = new JSONObject((String) args[0]);
            tripId = object.getString("trip_id");
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON or a missing trip_id gives an empty id. The event and the
            // notification still go out.
            tripId = "";
        }

        UserCancelEvent userCancelEvent = new UserCancelEvent(tripId);
        EventBus.getInstance().post(userCancelEvent);

        Intent intent = new Intent(pingService.getBaseContext(), ApiRequest.mainActivity);
        // CLEAR_TOP brings back an existing main activity in the task and finishes any activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The message comes from cancel_by_user and the title from app_name.
        pingService.sendNotification(
                pingService.getApplicationContext(),
                pingService.getString(StringIds.cancel_by_user),
                pingService.getString(StringIds.app_name),
                intent);
    }
}
