/*
 * Turns a schedule reminder into a notification. It clears the active-request flag, reads
 * "message" from the trip JSON in args[0], and shows it under the app name with an intent that
 * opens the upcoming-trip screen.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;

import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import app.StringIds;
import com.telteren.core.utils.Logger;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

class ScheduleReminderListener implements Emitter.Listener {
    final PingService service;

    ScheduleReminderListener(PingService pingService) {
        service = pingService;
    }

    @Override
    public void call(Object... args) {
        service.session.setRequestActive(false);
        Logger.log("Socket On Schedule Reminder");
        String tripJson = (String) args[0];
        try {
            // A payload without "message", or malformed JSON, throws here. No notification is
            // shown, although the active-request flag was already cleared.
            String message = new JSONObject(tripJson).getString("message");

            Intent intent;
            intent = new Intent(service.getBaseContext(), BookingUpcomingTripActivity.class);

            // CLEAR_TOP reuses an open upcoming-trip screen instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            service.sendNotification(service.getApplicationContext(), message, service.getString(StringIds.app_name), intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
