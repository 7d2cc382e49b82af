/*
 * Handles an incoming chat message. It acknowledges the message, posts sender, trip and text as a
 * ChatMessageEvent, and stores them through saveChat. When the chat screen is not showing, it also
 * raises a notification that opens the trip screen matching the session's trip status and ride
 * type. The payload is positional, not JSON: args[0] is the sender id, args[1] the trip id and
 * args[2] the text, all cast to String.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;

import com.telteren.bookingnormal.ui.activities.booking.BookingTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateDropOffActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationDropOffActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolDropOffActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalDropOffActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripPickupActivity;

import app.StringIds;
import app.events.ChatMessageEvent;
import app.events.EventBus;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

class ReceiveMessageListener implements Emitter.Listener {
    final PingService service;

    ReceiveMessageListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        // Sent before any processing, so the acknowledgement goes out even if the steps below
        // fail.
        service.sendAcknowledgment(args,"ReceiveMessage");
        Intent intent;
        // Built from the positional args, so subscribers receive one JSON string with from_id,
        // trip_id and message keys.
        JSONObject chatJson = new JSONObject();
        try {
            chatJson.put("from_id", args[0]);
            chatJson.put("trip_id", args[1]);
            chatJson.put("message", args[2]);
            Logger.log("Socket On Message Receive : " + chatJson.toString());
            final ChatMessageEvent event = new ChatMessageEvent(chatJson.toString());

            EventBus.getInstance().post(event);
            // The receiving id is the session's "id" value, or "0" when none is stored.
            service.saveChat((String) args[0], service.session.getString("id", "0"), (String) args[1], (String) args[2]);
            // While the chat screen is showing, the posted event is the only signal and no
            // notification is raised.
            if (!service.session.isOnChatScreen()) {

                // ride type 5 opens the drop-off screens, anything else the pickup screens
                if (service.session.getTripStatus() != 5) {
                    // Ride-type flags are checked in a fixed order and the first true one wins.
                    // For example, a session flagged both pool and rental opens the pool pickup
                    // screen.
                    if (service.session.isPoolRide())
                        intent = new Intent(service.getApplicationContext(), PoolTripPickupActivity.class);
                    else if (service.session.isRentalRide())
                        intent = new Intent(service.getApplicationContext(), RentalTripPickupActivity.class);
                    else if (service.session.isOutStationRide())
                        intent = new Intent(service.getApplicationContext(), OutStationTripPickupActivity.class);
                    else if (service.session.isCorporateRide())
                        intent = new Intent(service.getApplicationContext(), CorporateTripPickupActivity.class);
                    else if (service.session.isBookingRide())
                        intent = new Intent(service.getApplicationContext(), BookingTripPickupActivity.class);
                    else
                        intent = new Intent(service.getApplicationContext(), TripPickupActivity.class);
                } else {
                    // Drop-off screens use the same order; booking and the final fallback both
                    // open DropOffActivity.
                    if (service.session.isPoolRide())
                        intent = new Intent(service.getApplicationContext(), PoolDropOffActivity.class);
                    else if (service.session.isRentalRide())
                        intent = new Intent(service.getApplicationContext(), RentalDropOffActivity.class);
                    else if (service.session.isOutStationRide())
                        intent = new Intent(service.getApplicationContext(), OutStationDropOffActivity.class);
                    else if (service.session.isCorporateRide())
                        intent = new Intent(service.getApplicationContext(), CorporateDropOffActivity.class);
                    else if (service.session.isBookingRide())
                        intent = new Intent(service.getApplicationContext(), DropOffActivity.class);
                    else
                        intent = new Intent(service.getApplicationContext(), DropOffActivity.class);
                }


                // These extras tell the opened screen it was started from a notification and which
                // trip and passenger the chat belongs to; passengerID is the sender id.
                intent.putExtra("is_from_notification", true);
                intent.putExtra("trip_id", (String) args[1]);
                intent.putExtra("passengerID", (String) args[0]);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The trip id and message text are passed with the app name and the prepared
                // intent.
                service.generateChatNotification(service.getApplicationContext(), (String) args[1], (String) args[2], service.getString(StringIds.app_name), intent);
            }
        } catch (JSONException e) {
            // A JSONException skips posting, saving and notifying; the acknowledgement has already
            // been sent.
            e.printStackTrace();
        }

    }
}
