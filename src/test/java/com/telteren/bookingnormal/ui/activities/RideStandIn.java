/*
 * Shared setup for the ride tests. It starts DispatchServer, points the app's network clients at
 * it, and logs DRIVER_ID in by running driver/login directly on the server and saving the answer
 * into AppPrefs. A test first calls startOnline or startLoggedIn; book, at, perform and
 * requestExtras then shape a ride on the server and the device, and await runs the looper until
 * the app has reacted. stop shuts the server down and clears every EventBus registration, so
 * screens from one test cannot receive events in the next.
 */
package com.telteren.bookingnormal.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.DirectionsRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dispatch.Dispatch;
import dispatch.DispatchServer;

/**
 * Test helper for the ride flows: starts the dispatch-server stand-in with the seed's driver
 * logged in on the device (online, so a booked ride reaches it, or not yet) and the app's trip
 * database provider created, books rides on the rider's side, puts the device where the ride
 * is, and runs the main looper until an answer from the stand-in has been handled.
 */
public final class RideStandIn {

    /** The seed's driver. */
    public static final String DRIVER_ID = "101";

    /**
     * Private constructor; the class offers only static helpers.
     */
    private RideStandIn() {
    }

    /**
     * Starts the stand-in, logs the seed driver in (the session kept in the app's preferences as
     * login keeps it), takes it online, grants location and puts the device at the pickup.
     */
    public static AppPrefs startOnline() throws Exception {
        // The order matters: the server is started before its URLs are read, and before login and
        // online, which both call it.
        DispatchServer.start(0);
        ApiClient.baseUrl = DispatchServer.apiUrl();
        // DirectionsRequest is pointed at DispatchServer as well, so direction lookups during a
        // ride also go to that server.
        DirectionsRequest.baseUrl = DispatchServer.directionsUrl();
        AppPrefs prefs = login();
        online();
        Application app = RuntimeEnvironment.getApplication();
        // the device creates the app's trip database provider at start; Robolectric does not
        Robolectric.buildContentProvider(YelowTaxiDBProvider.class).create();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return prefs;
    }

    /**
     * Starts the stand-in, points the app at it (all its settings) and logs the seed's driver in,
     * offline, with the app's trip database provider created.
     */
    public static Context startLoggedIn() throws Exception {
        // setupContentProvider creates the provider and registers it under the given authority
        // before the server starts.
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, "com.dalrira.driver.internal.dbprovider");
        DispatchServer.start(0);
        DispatchServer.pointAppHere();
        ApiClient.baseUrl = DispatchServer.apiUrl();
        // ApiClient builds its service once, on the first base URL: a new stand-in has another port
        java.lang.reflect.Field service = ApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, null);
        login();
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the seed's driver in, the session kept in the app's preferences as login keeps it. */
    private static AppPrefs login() throws Exception {
        Map<String, String> login = new HashMap<>();
        login.put("dial_code", "+60");
        login.put("phone_no", "123456789");
        login.put("password", "secret123");
        // The Gson answer is reparsed as org.json because saveUser and saveToken take org.json
        // objects; if the answer lacks User or Token, getJSONObject throws and the setup fails.
        JSONObject body = new JSONObject(perform("driver/login", login).toString());
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.saveUser(body.getJSONObject("User"));
        prefs.saveToken(body.getJSONObject("Token"));
        return prefs;
    }

    /** Puts the driver online, so that a ride can be booked for them. */
    public static void online() {
        perform("driver/changeonlinestatus", map("is_online", "Y"));
    }

    /**
     * Books a ride of the given kind for the driver, as the rider's side does, and puts the
     * device at its pickup; returns the request as the socket carries it.
     */
    public static JsonObject book(String kind) {
        JsonObject trip = DispatchServer.book(kind);
        // The server's chosen pickup coordinates become the device's position, so the app finds
        // the device at the pickup when it next reads its location.
        at(trip.get("pickup_latitude").getAsDouble(), trip.get("pickup_longitude").getAsDouble());
        return trip;
    }

    /** The device's position, as its location provider last reported it. */
    public static void at(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The fix carries the current time instead of the default of zero.
        here.setTime(System.currentTimeMillis());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Runs an endpoint on the stand-in as the seed driver (the server's or rider's side). */
    public static JsonObject perform(String endpoint, Map<String, String> params) {
        // The call goes straight to Dispatch in-process, not over HTTP, and always as DRIVER_ID;
        // any status other than 200 fails the test, with the answer body in the message.
        Dispatch.Answer answer = DispatchServer.dispatch().perform(endpoint, DRIVER_ID, params);
        assertTrue(endpoint + ": " + answer.body, answer.status == 200);
        return answer.body;
    }

    /** A one-entry map for {@link #perform}. */
    public static Map<String, String> map(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * The new-request screen's extras from a booked ride, under the keys
     * PingService.launchNewRequestScreen gives them.
     */
    public static Bundle requestExtras(JsonObject trip) {
        Bundle bundle = new Bundle();
        // Each pair is a bundle key and, where the names differ, the trip field it is copied from.
        // A null second entry means the same name: for example, ride_id is taken from the trip's
        // trip_id, while pickup_location is copied under its own name.
        String[][] keys = {{"ride_id", "trip_id"}, {"pickup_location", null}, {"pickup_latitude", null},
                {"pickup_longitude", null}, {"dropoff_location", null}, {"distance", null}, {"duration", null},
                {"est_fare", null}, {"passenger_name", null}, {"notes", null}, {"payment_mode", null},
                {"request_time_out", null}, {"arriving_radius", null}, {"trip_request_time", null}};
        for (String[] key : keys) {
            String from = key[1] == null ? key[0] : key[1];
            // Fields the trip lacks are left out of the bundle rather than put as null, and every
            // value is stored as a string whatever its JSON type.
            if (trip.has(from)) {
                bundle.putString(key[0], trip.get(from).getAsString());
            }
        }
        return bundle;
    }

    /** Runs the main looper, with short sleeps for the HTTP threads, until done holds (or fails). */
    public static void await(String what, BooleanSupplier done) {
        // ScreenFlow.until returns false when done never holds, which turns a timeout into a
        // failed assertion naming what was awaited.
        assertTrue("not reached: " + what, ScreenFlow.until(done));
    }

    /** Stops the stand-in; the screens of the test, left registered on the bus, are let go. */
    public static void stop() throws Exception {
        DispatchServer.stop();
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        // EventBus offers no public list of subscribers, so the private typesBySubscriber map is
        // read by reflection.
        java.lang.reflect.Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregister removes entries from that same map while
        // the loop runs.
        for (Object subscriber : new java.util.ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet())) {
            bus.unregister(subscriber);
        }
    }
}
