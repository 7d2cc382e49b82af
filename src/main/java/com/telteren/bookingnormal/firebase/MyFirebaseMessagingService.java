/*
 * Receives Firebase push messages and refreshed tokens. onMessageReceived reads the data payload,
 * takes the text from "text" or "message", and branches on "type": some types change stored
 * preferences, some post cancel events on the EventBus, and most end in showNotification.
 * showNotification creates a channel on Android O and later and posts a notification that opens a
 * given intent. onNewToken stores the token as unsynced and hands it to updateDeviceToken, whose
 * DeviceUpdateCallback sets the flag to synced once the server accepts it. Each callback creates
 * its own AppPrefs from the application context.
 */
package com.telteren.bookingnormal.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import app.DrawableRes;
import app.LauncherRes;
import app.RawRes;
import app.StringIds;
import app.events.AdminCancelEvent;
import app.events.EventBus;
import app.events.UserCancelEvent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingRideAssignedActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalNewRequestActivity;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>MyFirebaseMessagingService</h1>
 * <p>
 * Extends {@link FirebaseMessagingService} to handle push messages received
 * from Firebase Cloud Messaging and refreshed device tokens.
 * </p>
 * <p>
 * {@link FirebaseMessagingService#onMessageReceived(RemoteMessage)} is the
 * callback method that is invoked whenever a message is received from the
 * firebase cloud server.
 * </p>
 *
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * This is the push notification icon according to the OS version.
     * We fetch the version from the {@link Build}.
     */
    private int getNotificationIcon() {
        // SDK 21 and later get the dedicated notification drawable; older versions fall back to
        // the launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? DrawableRes.ic_notification : LauncherRes.ic_launcher;
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        AppPrefs preferences = new AppPrefs(getApplicationContext());
        Map<String, String> data = remoteMessage.getData();

        // Every payload entry is logged as key=>>value before any handling.
        for (String key : data.keySet()) {
            Logger.log(key + "=>>" + data.get(key));
        }


        // When both keys are present, "message" wins because it is read second; with neither, the
        // notification text is empty.
        String message = "";

        if (data.containsKey("text")) {
            message = data.get("text");
        }
        if (data.containsKey("message")) {
            message = data.get("message");
        }

        // This intent is only used by the two cancellation branches when there is no connection.
        // The bundle below is filled only by the two ride-request branches.
        Intent mainIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
        Bundle bundle = new Bundle();
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);



        // A payload without "type" falls to the else branch and shows a generic notification
        // flagged isFromPush.
        if (data.containsKey("type")) {

            switch (data.get("type")) {

                case "CL":
                    // A missing sub_type does nothing, and an unknown sub_type value also falls
                    // through the inner switch without any change.
                    String subType = data.get("sub_type");

                    if (subType != null) {

                        switch (subType) {

                            case "T":

                                // The T and R sub_types run the same reset: offline, trip not
                                // started, timer start zero, ride inactive and ride data cleared.
                                preferences.setOnline(false);

                                preferences.setTripStarted(false);

                                preferences.setTimerStart(0L);

                                preferences.setRideActive(false);

                                preferences.clearRideData();

                                break;

                            case "R":

                                preferences.setOnline(false);

                                preferences.setTripStarted(false);

                                preferences.setTimerStart(0L);

                                preferences.setRideActive(false);

                                preferences.clearRideData();

                                break;

                            case "L":

                                // Clears all stored preferences, not only ride data.
                                preferences.clear();

                                break;

                            case "C":

                                // Remote update of a single stored preference value
                                if (data.containsKey("key") && data.containsKey("value") && data.containsKey("value_type")) {

                                    String key = data.get("key");

                                    String value = data.get("value");

                                    String valueType = data.get("value_type");

                                    if (key != null && value != null) {

                                        if (preferences.hasKey(key)) {

                                            if (valueType != null) {

                                                switch (valueType) {

                                                    case "S":

                                                        preferences.putString(key, value);

                                                        break;

                                                    case "I":

                                                        // A non-numeric value makes Integer.parseInt throw
                                                        // NumberFormatException, which ends the handling of
                                                        // this message.
                                                        preferences.putInt(key, Integer.parseInt(value));

                                                        break;

                                                    case "B":

                                                        // Only "Y", in any case, gives true; every other
                                                        // string stores false.
                                                        preferences.putBoolean(key, "Y".equalsIgnoreCase(value));

                                                        break;

                                                }

                                            }
                                        }
                                    }
                                }
                        }
                    }

                    break;

                case "ride_assign":

                    // The notification opens the upcoming-trip screen flagged as coming from a
                    // notification, while the assigned-ride screen is started right away with the
                    // trip id.
                    Intent tripUpcoming = new Intent(MyFirebaseMessagingService.this, BookingUpcomingTripActivity.class);
                    bundle.putBoolean("isFromNotification", true);
                    tripUpcoming.putExtras(bundle);
                    showNotification(getApplicationContext(), message, getString(StringIds.app_name), tripUpcoming);
                    BookingRideAssignedActivity.start(MyFirebaseMessagingService.this, data.get("trip_id"));

                    break;

                case "ride_request":
                    /**
                     * This is the opening of new request screen
                     */
                    bundle.putString("ride_id", data.get("trip_id"));
                    // Each field is copied as a string, so a field missing from the payload is
                    // stored as null in the bundle.
                    bundle.putString("pickup_location", data.get("pickup_location"));
                    bundle.putString("pickup_latitude", data.get("pickup_latitude"));
                    bundle.putString("pickup_longitude", data.get("pickup_longitude"));
                    bundle.putString("est_fare", data.get("est_fare"));
                    bundle.putString("distance", data.get("distance"));
                    bundle.putString("request_time_out", data.get("request_time_out"));
                    // Passing null gives a notification whose tap fires an empty intent; the
                    // request screen is opened directly on the next line instead.
                    showNotification(getApplicationContext(), message, getString(StringIds.app_name), null);
                    NewRequestActivity.openActivity(getBaseContext(), bundle);
                    break;

                case "ride_cancelled":

                    // Ride state is cleared first, whether or not the device is online.
                    preferences.setRideActive(false);
                    preferences.clearRideData();
                    if (ConnectionManager.isConnected()) {
                        String tripId = "";

                        try {
                            // The trip_id field is itself parsed as a JSON object holding a
                            // trip_id. If it cannot be parsed, the event is still posted with an
                            // empty id.
                            tripId = new JSONObject(data.get("trip_id")).getString("trip_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        UserCancelEvent userCancelEvent = new UserCancelEvent(tripId);
                        EventBus.getInstance().post(userCancelEvent);
                    } else {
                        // Offline, no event is posted; the user only gets a notification that
                        // reopens MainActivity with CLEAR_TOP.
                        showNotification(getApplicationContext(), message, getString(StringIds.app_name), mainIntent);
                    }
                    break;

                case "admin_cancelled":

                    // Acts only when the cancelled trip matches the stored ride id, compared
                    // ignoring case; a push for any other trip is dropped without a notification.
                    if (preferences.getRideId().equalsIgnoreCase(data.get("trip_id"))) {
                        // The event carries an empty string, so listeners cannot learn the trip id
                        // from it.
                        AdminCancelEvent adminCancelEvent = new AdminCancelEvent("");
                        EventBus.getInstance().post(adminCancelEvent);
                        Intent i = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("isFromPush", true);
                        i.putExtras(bundle1);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        showNotification(getApplicationContext(), message, getString(StringIds.app_name), i);
                    }

                    break;

                case "rental_ride_request":

                    /**
                     * This is the opening of new request screen
                     */
                    bundle.putString("ride_id", data.get("trip_id"));
                    bundle.putString("pickup_location", data.get("pickup_location"));
                    bundle.putString("pickup_latitude", data.get("pickup_latitude"));
                    bundle.putString("pickup_longitude", data.get("pickup_longitude"));
                    bundle.putString("est_fare", data.get("est_fare"));
                    bundle.putString("distance", data.get("distance"));
                    bundle.putString("request_time_out", data.get("request_time_out"));
                    showNotification(getApplicationContext(), message, getString(StringIds.app_name), null);
                    RentalNewRequestActivity.start(getBaseContext(), bundle);
                    break;

                case "rental_ride_cancelled":

                    // Same handling as ride_cancelled, including the nested JSON trip id and the
                    // offline notification.
                    preferences.setRideActive(false);
                    preferences.clearRideData();
                    if (ConnectionManager.isConnected()) {
                        String tripId = "";

                        try {
                            tripId = new JSONObject(data.get("trip_id")).getString("trip_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        UserCancelEvent userCancelEvent = new UserCancelEvent(tripId);
                        EventBus.getInstance().post(userCancelEvent);
                    } else {
                        showNotification(getApplicationContext(), message, getString(StringIds.app_name), mainIntent);
                    }
                    break;

                case "add_to_wallet":
                    Intent i = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    Bundle bundle1 = new Bundle();
                    // isForWallet is the only marker MainActivity receives for this type; no
                    // preference is changed.
                    bundle1.putBoolean("isForWallet", true);
                    i.putExtras(bundle1);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    showNotification(getApplicationContext(), message, getString(StringIds.app_name), i);

                    break;

                default:
                    // Any unrecognised type gets the same generic notification as a payload
                    // without a type.
                    Intent mainIntent1 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isFromPush", true);
                    mainIntent1.putExtras(bundle2);
                    mainIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    showNotification(getApplicationContext(), message, getString(StringIds.app_name), mainIntent1);

                    break;
            }
        } else {
            Intent mainIntent1 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("isFromPush", true);
            mainIntent1.putExtras(bundle2);
            mainIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(getApplicationContext(), message, getString(StringIds.app_name), mainIntent1);
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.log("Refreshed token : " + token);

        // Saving reg id to shared preferences
        AppPrefs preferences = new AppPrefs(getApplicationContext());
        // The token is stored and marked unsynced before the request, so a failed or skipped
        // upload leaves the flag false.
        preferences.setDeviceToken(token);
        preferences.setDeviceTokenSynced(false);
        // sending reg id to your server
        updateDeviceToken(token, preferences);
    }

    /**
     * Shows a notification for a received push message. When an intent is
     * given it is opened through a back stack with {@link MainActivity} as
     * parent, otherwise the notification opens an empty intent.
     *
     * @param context    The Context.
     * @param message    The message.
     * @param title      The title.
     * @param mainIntent The intent to open, or null.
     */
    private void showNotification(Context context, String message, String title,
                                  Intent mainIntent) {

        // The parent stack of MainActivity is added first, so going back from the opened screen
        // passes through MainActivity.
        TaskStackBuilder cb = TaskStackBuilder.create(context);
        cb.addParentStack(MainActivity.class);
        PendingIntent pi;
        if (mainIntent != null) {
            cb.addNextIntent(mainIntent);
            // Request code 0 is shared by every notification, so FLAG_UPDATE_CURRENT replaces the
            // extras of any earlier matching pending intent with this one's. FLAG_ONE_SHOT lets it
            // fire only once.
            pi = cb.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Without an intent, the tap fires an empty Intent that names no activity.
            pi = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The sound is the raw notification_sound resource, addressed through this package's name.
        Uri notificationSound = Uri.parse("android.resource://" + getPackageName() + "/" + RawRes.notification_sound);

        Notification.Builder notBuilder = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pi)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setSound(notificationSound);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One channel id derived from the app name is reused for every push. Recreating an
            // existing channel keeps the lights and vibration it was first created with.
            String channelId = getString(StringIds.app_name) + "_remote";

            NotificationChannel notificationChannel = new NotificationChannel(channelId, getString(StringIds.app_name), NotificationManager.IMPORTANCE_HIGH);
            // The description is set to the current message text, so it changes with each push.
            notificationChannel.setDescription(message);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{
                    100, 200, 300, 400, 500, 400, 300, 200, 400});
            nm.createNotificationChannel(notificationChannel);
            notBuilder.setChannelId(notificationChannel.getId());
        }

        nm.notify((int) System.currentTimeMillis() / 1000, notBuilder.build());
    }

    /**
     * Sends the refreshed device token to the server.
     *
     * @param newToken the new device token.
     * @param prefs    preference class object to store the needed values in shared preference.
     */

    private void updateDeviceToken(String newToken, AppPrefs prefs) {


        // Calls driver/updatedevice without a progress UI, sending the token as device_id with
        // device_type "A".
        ApiRequest request = new ApiRequest(this, "driver/updatedevice");
        request.setShowProgress(false);
        request.setCallback(new DeviceUpdateCallback(this, prefs));
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("device_type", "A");
        parameters.put("device_id", newToken);

        // The request is sent only for a logged-in user; otherwise nothing is sent and the synced
        // flag stays false.
        if (AppUtils.isLoggedIn(prefs)) {
            request.execute(parameters);
        }

    }
}
