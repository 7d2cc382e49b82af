/*
 * Wraps one private SharedPreferences file in typed getters and setters. Every setter writes
 * through apply(), so readers see the value at once and it reaches disk in the background. At
 * login the session is written through saveSession, saveUser, saveVehicle and saveToken, and
 * ApiRequest reads token, token_token, language_id and the device id from it for each call's
 * headers. The screens set ride state step by step, and it is cleared in three scopes:
 * clearNextRide for a pending request, clearRideData for the ride itself, and clear() for
 * everything.
 */
package com.telteren.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's stored settings and session over one SharedPreferences file: the driver's session
 * (user, vehicle, token, company), the device token, the online state and the state of the ride in
 * hand (its id, status, request JSON, countdown start and the flags the screens set while it runs).
 * Each value is kept under one key; the typed accessors and the plain getString/getBoolean/...
 * calls with a literal key read the same entries.
 */
public class AppPrefs {

    /** Name of the SharedPreferences file. */
    private static final String PREFS_NAME = "app_prefs";

    // Session keys, the same names the login and registration screens save in saveSession.
    private static final String KEY_LOGGED_IN = "is_logged_in";
    private static final String KEY_FIRST_LAUNCH = "is_first_launch";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_DEVICE_TOKEN_SYNCED = "device_token_synced";
    private static final String KEY_ONLINE = "is_online";

    // Ride state.
    private static final String KEY_TRIP_STATUS = "trip_status";
    private static final String KEY_RIDE_ID = "ride_id";
    private static final String KEY_POOL_ID = "pool_id";
    private static final String KEY_RIDE_REQUEST = "ride_request";
    private static final String KEY_RIDE = "ride";
    private static final String KEY_RIDE_USER = "ride_user";
    private static final String KEY_TIMER_START = "timer_start";
    private static final String KEY_ACCEPT_TIMEOUT = "accept_timeout";
    private static final String KEY_REQUEST_ACTIVE = "request_active";
    private static final String KEY_REQUEST_EXPIRED = "request_expired";
    private static final String KEY_AUTO_REJECT = "auto_reject";
    private static final String KEY_RIDE_ACTIVE = "ride_active";
    private static final String KEY_RIDE_ACCEPTED = "ride_accepted";
    private static final String KEY_TRIP_STARTED = "trip_started";
    private static final String KEY_ARRIVED = "arrived";
    private static final String KEY_TRIP_CANCELLED = "trip_cancelled";
    private static final String KEY_CHAT_OPEN = "chat_open";
    private static final String KEY_ON_TRIP_SCREEN = "on_trip_screen";
    private static final String KEY_FLOATING_WIDGET_ALLOWED = "floating_widget_allowed";
    private static final String KEY_DESTINATION_LATITUDE = "destination_latitude";
    private static final String KEY_DESTINATION_LONGITUDE = "destination_longitude";

    // Ride kinds: the flag of the kind the ride in hand belongs to.
    private static final String KEY_RENTAL_RIDE = "rental_ride";
    private static final String KEY_CORPORATE_RIDE = "corporate_ride";
    private static final String KEY_OUTSTATION_RIDE = "outstation_ride";
    private static final String KEY_BOOKING_RIDE = "booking_ride";

    // Shuttle route: the stop the driver heads for.
    private static final String KEY_ROUTE_ID = "route_id";
    private static final String KEY_ROUTE_LOCATION_ID = "route_location_id";
    private static final String KEY_STOP_STATUS = "stop_status";
    private static final String KEY_NEXT_STOP_ID = "next_stop_id";
    private static final String KEY_NEXT_STOP_LATITUDE = "next_stop_latitude";
    private static final String KEY_NEXT_STOP_LONGITUDE = "next_stop_longitude";

    /**
     * Every instance opened on the same file name sees the same entries, whichever screen made it.
     */
    private final SharedPreferences preferences;
    /**
     * One Editor is made per instance and reused by every setter; each change is applied right
     * away, so nothing waits for a later commit.
     */
    private final SharedPreferences.Editor editor;

    public AppPrefs(Context context) {
        // The application context keeps this object from holding on to a screen.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    // ---- plain values -------------------------------------------------------------------------

    public String getString(String key, String defaultValue) {
        // Reads any string key, including session keys written by saveSession such as token or
        // company_currency_symbol.
        return preferences.getString(key, defaultValue);
    }

    /** The stored string, or an empty string when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /** Boxed, as some callers read it with booleanValue(). */
    public Boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        // A default applies only when the key is absent; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        // A null value removes the key, because SharedPreferences treats a null string put as a
        // removal.
        editor.putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    public boolean hasKey(String key) {
        // True even for a stored empty string, which getString(key) cannot tell apart from a
        // missing one.
        return preferences.contains(key);
    }

    public void remove(String key) {
        editor.remove(key).apply();
    }

    /** Writes the pending changes to disk before returning. */
    public void commit() {
        editor.commit();
    }

    /** Forgets everything stored, as on logout. */
    public void clear() {
        // Removes every key, session and ride state alike, including the first-launch and
        // device-token entries, so isFirstLaunch reads true again.
        editor.clear().apply();
    }

    // ---- session ------------------------------------------------------------------------------

    /** Stores each entry of the map as a string under its own key. */
    public void saveSession(Map<String, String> values) {
        // Each entry is staged on the shared editor and applied once at the end, so all values of
        // one login land together.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /**
     * Stores the server's User object under the session keys that saveSession uses at login
     * (the server's own names differ for some of them: image, phone_no, language, ...).
     */
    public void saveUser(JSONObject user) {
        // A null object writes nothing and leaves the earlier session as it was.
        if (user == null) return;
        HashMap<String, String> values = new HashMap<>();
        // optString gives "" for a missing key, so an absent field overwrites the stored value
        // with an empty string instead of keeping it.
        values.put("first_name", user.optString("first_name"));
        values.put("last_name", user.optString("last_name"));
        values.put("average_ratings", user.optString("avg_rating"));
        values.put("email", user.optString("email"));
        values.put("id", user.optString("id"));
        // The user's id is stored twice, under id and under firebase_driver_id.
        values.put("firebase_driver_id", user.optString("id"));
        values.put("user_image", user.optString("image"));
        values.put("dial_code", user.optString("dial_code"));
        values.put("phone_number", user.optString("phone_no"));
        values.put("phone_verified", user.optString("phone_verified"));
        // The names swap here: the server's language_name becomes language, and its language id
        // becomes language_id, which ApiRequest sends as the language header.
        values.put("language", user.optString("language_name"));
        values.put("language_id", user.optString("language"));
        values.put("is_rental", user.optString("is_rental"));
        values.put("is_outstation", user.optString("is_outstation"));
        values.put("is_reward_enable", user.optString("is_reward_enabled"));
        JSONObject company = user.optJSONObject("Company");
        // Without a Company object, the company keys keep whatever an earlier login stored.
        if (company != null) {
            values.put("company_id", company.optString("id"));
            values.put("company_currency", company.optString("currency"));
            values.put("company_currency_symbol", company.optString("currency_symbol"));
        }
        saveSession(values);
    }

    /** Stores the server's Vehicle object under the vehicle_* session keys. */
    public void saveVehicle(JSONObject vehicle) {
        if (vehicle == null) return;
        HashMap<String, String> values = new HashMap<>();
        values.put("vehicle_id", vehicle.optString("id"));
        values.put("vehicle_type_id", vehicle.optString("type_id"));
        values.put("vehicle_manufacturer", vehicle.optString("manufacturer"));
        values.put("vehicle_color", vehicle.optString("color"));
        values.put("vehicle_image", vehicle.optString("image"));
        values.put("vehicle_number_plate", vehicle.optString("number_plate"));
        values.put("vehicle_model_name", vehicle.optString("model_name"));
        saveSession(values);
    }

    /** Stores the server's Token object: the token and its type ("token_token"). */
    public void saveToken(JSONObject token) {
        if (token == null) return;
        HashMap<String, String> values = new HashMap<>();
        values.put("token", token.optString("token"));
        // The type goes under token_token, and ApiRequest joins it with the token; for example,
        // "Bearer" and "abc" make the Authorization value "Bearer abc".
        values.put("token_token", token.optString("type"));
        saveSession(values);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        // saveSession and saveUser leave this flag untouched, so a stored session alone does not
        // make isLoggedIn true.
        editor.putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /** The main screen clears this flag when it opens; it is not the login flag. */
    public void setSignedIn(boolean signedIn) {
        editor.putBoolean("signed_in", signedIn).apply();
    }

    /** True until the welcome screen has been shown once. */
    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install or a cleared store counts as a first launch.
        return preferences.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        editor.putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    /** The push token the server knows this device by (sent as device_id). */
    public String getDeviceId() {
        // Empty when no push token has been saved, in which case ApiRequest sends no device_id
        // header.
        return preferences.getString(KEY_DEVICE_ID, "");
    }

    /**
     * Stored under device_id, the key that getDeviceId reads.
     */
    public void setDeviceToken(String token) {
        editor.putString(KEY_DEVICE_ID, token).apply();
    }

    /** Whether the server has been told the current push token. */
    public void setDeviceTokenSynced(boolean synced) {
        editor.putBoolean(KEY_DEVICE_TOKEN_SYNCED, synced).apply();
    }

    public boolean isOnline() {
        return preferences.getBoolean(KEY_ONLINE, false);
    }

    public void setOnline(boolean online) {
        // Changes only the stored flag; nothing here tells the server.
        editor.putBoolean(KEY_ONLINE, online).apply();
    }

    // ---- the ride in hand ---------------------------------------------------------------------

    /** The status of the ride in hand (the screen it is on), -1 when there is none. */
    public int getTripStatus() {
        // Reads -1 both before any ride and after clearRideData removes the key.
        return preferences.getInt(KEY_TRIP_STATUS, -1);
    }

    public void setTripStatus(int status) {
        editor.putInt(KEY_TRIP_STATUS, status).apply();
    }

    /** Id of the ride in hand, empty when there is none. */
    public String getRideId() {
        return preferences.getString(KEY_RIDE_ID, "");
    }

    public void setRideId(String rideId) {
        // A null id removes the key, which getRideId then reads as empty.
        editor.putString(KEY_RIDE_ID, rideId).apply();
    }

    /** Numeric form; 0 means no ride and is stored as an empty id. */
    public void setRideId(long rideId) {
        // For example, 42 is stored as "42" and 0 as "", so getRideId reads empty for no ride
        // either way.
        setRideId(rideId == 0 ? "" : String.valueOf(rideId));
    }

    public String getPoolId() {
        return preferences.getString(KEY_POOL_ID, "");
    }

    public void setPoolId(String poolId) {
        // An empty id stored here counts as no pool ride for isPoolRide.
        editor.putString(KEY_POOL_ID, poolId).apply();
    }

    /** A pool ride is in hand while a pool id is stored. */
    public boolean isPoolRide() {
        // Empty and missing both read as not pooled; clearRideData leaves the pool id, so only
        // clearPoolRide ends a pool ride here.
        return !TextUtils.isEmpty(getPoolId());
    }

    public void clearPoolRide() {
        editor.remove(KEY_POOL_ID).apply();
    }

    /** The JSON of the ride request the driver was offered. */
    public String getRideRequest() {
        // Empty when none is stored; clearNextRide and clearRideData both remove it.
        return preferences.getString(KEY_RIDE_REQUEST, "");
    }

    public void saveRideRequest(String requestJson) {
        editor.putString(KEY_RIDE_REQUEST, requestJson).apply();
    }

    /** The JSON of the ride's Ride object. */
    public void saveRide(String rideJson) {
        // Stored as given; clearRideData removes it, and clearNextRide does not.
        editor.putString(KEY_RIDE, rideJson).apply();
    }

    /** The JSON of the ride's User object, the rider (the driver's own User is saveUser(JSONObject)). */
    public void saveUser(String riderJson) {
        // Stored under ride_user, which clearRideData removes; the driver's session keys are not
        // touched.
        editor.putString(KEY_RIDE_USER, riderJson).apply();
    }

    /** When the countdown of the request (or ride step) on screen started, in epoch millis; 0 = none. */
    public long getTimerStart() {
        // Read with 0 as the default, so a removed timer reads as none.
        return preferences.getLong(KEY_TIMER_START, 0L);
    }

    public void setTimerStart(long startMillis) {
        editor.putLong(KEY_TIMER_START, startMillis).apply();
    }

    /** Seconds the driver has to answer a request. */
    public void setAcceptTimeout(int seconds) {
        // Stored as an int of seconds; neither ride clear removes it, so it lasts until clear().
        editor.putInt(KEY_ACCEPT_TIMEOUT, seconds).apply();
    }

    /** Whether a ride request is on screen waiting for the driver's answer. */
    public void setRequestActive(boolean active) {
        // clearNextRide and clearRideData both remove this flag and the expired one, so after
        // either clear both read as unset.
        editor.putBoolean(KEY_REQUEST_ACTIVE, active).apply();
    }

    /** Set when a request's countdown ran out before the driver answered. */
    public void setRequestExpired(boolean expired) {
        editor.putBoolean(KEY_REQUEST_EXPIRED, expired).apply();
    }

    public void setAutoReject(boolean autoReject) {
        editor.putBoolean(KEY_AUTO_REJECT, autoReject).apply();
    }

    /** Whether the driver has a ride in progress. */
    public boolean isOnRide() {
        // False when unset; clearRideData removes the flag, so the driver reads as free again.
        return preferences.getBoolean(KEY_RIDE_ACTIVE, false);
    }

    public void setRideActive(boolean active) {
        editor.putBoolean(KEY_RIDE_ACTIVE, active).apply();
    }

    public void setRideAccepted(boolean accepted) {
        editor.putBoolean(KEY_RIDE_ACCEPTED, accepted).apply();
    }

    /** Whether the rider has been picked up and the trip runs. */
    public void setTripStarted(boolean started) {
        // Accepted, arrived, started and cancelled are separate booleans set one by one;
        // clearRideData removes all four together.
        editor.putBoolean(KEY_TRIP_STARTED, started).apply();
    }

    public void setArrived(boolean arrived) {
        editor.putBoolean(KEY_ARRIVED, arrived).apply();
    }

    public void setTripCancelled(boolean cancelled) {
        editor.putBoolean(KEY_TRIP_CANCELLED, cancelled).apply();
    }

    public boolean isOnChatScreen() {
        return preferences.getBoolean(KEY_CHAT_OPEN, false);
    }

    public void setChatOpen(boolean open) {
        editor.putBoolean(KEY_CHAT_OPEN, open).apply();
    }

    /** Whether a trip screen of the ride is in the foreground. */
    public void setOnTripScreen(boolean onTripScreen) {
        editor.putBoolean(KEY_ON_TRIP_SCREEN, onTripScreen).apply();
    }

    public void setFloatingWidgetAllowed(boolean allowed) {
        editor.putBoolean(KEY_FLOATING_WIDGET_ALLOWED, allowed).apply();
    }

    public void setDestinationLatitude(String latitude) {
        // Kept as text exactly as given, so the caller's precision is preserved.
        editor.putString(KEY_DESTINATION_LATITUDE, latitude).apply();
    }

    public void setDestinationLongitude(String longitude) {
        editor.putString(KEY_DESTINATION_LONGITUDE, longitude).apply();
    }

    /**
     * The ride-kind flags default to false and clearRideData leaves them; only clearNextRide
     * removes the booking flag, and only clear() removes the rest.
     */
    public boolean isRentalRide() {
        return preferences.getBoolean(KEY_RENTAL_RIDE, false);
    }

    public void setRentalRide(boolean rental) {
        editor.putBoolean(KEY_RENTAL_RIDE, rental).apply();
    }

    public boolean isCorporateRide() {
        return preferences.getBoolean(KEY_CORPORATE_RIDE, false);
    }

    public void setCorporateRide(boolean corporate) {
        editor.putBoolean(KEY_CORPORATE_RIDE, corporate).apply();
    }

    public boolean isOutStationRide() {
        return preferences.getBoolean(KEY_OUTSTATION_RIDE, false);
    }

    public void setOutStationRide(boolean outStation) {
        editor.putBoolean(KEY_OUTSTATION_RIDE, outStation).apply();
    }

    /** Whether the ride in hand is a booked (scheduled) one. */
    public boolean isBookingRide() {
        return preferences.getBoolean(KEY_BOOKING_RIDE, false);
    }

    public void setBookingRide(boolean booking) {
        editor.putBoolean(KEY_BOOKING_RIDE, booking).apply();
    }

    public void setRouteId(String routeId) {
        editor.putString(KEY_ROUTE_ID, routeId).apply();
    }

    public void setRouteLocationId(String routeLocationId) {
        editor.putString(KEY_ROUTE_LOCATION_ID, routeLocationId).apply();
    }

    public void setStopStatus(Integer status) {
        // Kept as text, so 2 is stored as "2" and must be read back with getString.
        editor.putString(KEY_STOP_STATUS, String.valueOf(status)).apply();
    }

    /**
     * The shuttle route keys are written only by these setters and are not removed by either ride
     * clear.
     */
    public void setNextStopId(String stopId) {
        editor.putString(KEY_NEXT_STOP_ID, stopId).apply();
    }

    public void setNextStopLatitude(String latitude) {
        editor.putString(KEY_NEXT_STOP_LATITUDE, latitude).apply();
    }

    public void setNextStopLongitude(String longitude) {
        editor.putString(KEY_NEXT_STOP_LONGITUDE, longitude).apply();
    }

    /**
     * Forgets the request waiting next (its JSON, countdown and flags) and leaves the ride in hand
     * as it is.
     */
    public void clearNextRide() {
        // Removes only the pending request's keys plus the booking flag; the ride id, status, Ride
        // JSON and progress flags stay for the ride already in hand.
        editor.remove(KEY_RIDE_REQUEST)
                .remove(KEY_TIMER_START)
                .remove(KEY_REQUEST_ACTIVE)
                .remove(KEY_REQUEST_EXPIRED)
                .remove(KEY_BOOKING_RIDE)
                .apply();
    }

    /** Forgets the ride in hand: its id, status, JSON, countdown, flags and destination. */
    public void clearRideData() {
        // Leaves the pool id, ride kinds, accept timeout, auto-reject, chat and trip-screen flags,
        // floating-widget permission, shuttle keys and the whole session in place.
        editor.remove(KEY_RIDE_ID)
                .remove(KEY_TRIP_STATUS)
                .remove(KEY_RIDE_REQUEST)
                .remove(KEY_RIDE)
                .remove(KEY_RIDE_USER)
                .remove(KEY_TIMER_START)
                .remove(KEY_REQUEST_ACTIVE)
                .remove(KEY_REQUEST_EXPIRED)
                .remove(KEY_RIDE_ACTIVE)
                .remove(KEY_RIDE_ACCEPTED)
                .remove(KEY_TRIP_STARTED)
                .remove(KEY_ARRIVED)
                .remove(KEY_TRIP_CANCELLED)
                .remove(KEY_DESTINATION_LATITUDE)
                .remove(KEY_DESTINATION_LONGITUDE)
                .apply();
    }
}
