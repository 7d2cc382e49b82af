package com.telteren.bookingnormal.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.DirectionsRequest;

import java.time.Duration;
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
 * logged in on the device and online (so a booked ride reaches it) and the app's trip database
 * provider created, books rides on the rider's side, and runs the main looper until an answer
 * from the stand-in has been handled.
 */
public final class RideStandIn {

    /** The seed's driver. */
    public static final String DRIVER_ID = "101";

    private RideStandIn() {
    }

    /**
     * Starts the stand-in, logs the seed driver in (the session kept in the app's preferences as
     * login keeps it), takes it online, grants location and puts the device at the pickup.
     */
    public static AppPrefs startOnline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DispatchServer.start(0);
        ApiClient.baseUrl = DispatchServer.apiUrl();
        DirectionsRequest.baseUrl = DispatchServer.directionsUrl();
        Map<String, String> login = new HashMap<>();
        login.put("dial_code", "+60");
        login.put("phone_no", "123456789");
        login.put("password", "secret123");
        JSONObject body = new JSONObject(perform("driver/login", login).toString());
        AppPrefs prefs = new AppPrefs(context);
        prefs.saveUser(body.getJSONObject("User"));
        prefs.saveToken(body.getJSONObject("Token"));
        Map<String, String> online = new HashMap<>();
        online.put("is_online", "Y");
        perform("driver/changeonlinestatus", online);
        Application app = RuntimeEnvironment.getApplication();
        // the device creates the app's trip database provider at start; Robolectric does not
        Robolectric.buildContentProvider(YelowTaxiDBProvider.class).create();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return prefs;
    }

    /**
     * Books a ride of the given kind for the driver, as the rider's side does, and puts the
     * device at its pickup; returns the request as the socket carries it.
     */
    public static JsonObject book(String kind) {
        JsonObject trip = DispatchServer.book(kind);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(trip.get("pickup_latitude").getAsDouble());
        here.setLongitude(trip.get("pickup_longitude").getAsDouble());
        here.setTime(System.currentTimeMillis());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        return trip;
    }

    /** Runs an endpoint on the stand-in as the seed driver (the server's or rider's side). */
    public static JsonObject perform(String endpoint, Map<String, String> params) {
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
        String[][] keys = {{"ride_id", "trip_id"}, {"pickup_location", null}, {"pickup_latitude", null},
                {"pickup_longitude", null}, {"dropoff_location", null}, {"distance", null}, {"duration", null},
                {"est_fare", null}, {"passenger_name", null}, {"notes", null}, {"payment_mode", null},
                {"request_time_out", null}, {"arriving_radius", null}, {"trip_request_time", null}};
        for (String[] key : keys) {
            String from = key[1] == null ? key[0] : key[1];
            if (trip.has(from)) {
                bundle.putString(key[0], trip.get(from).getAsString());
            }
        }
        return bundle;
    }

    /** The text of the Snackbar shown on the screen, or null. */
    public static String snackbar(android.app.Activity screen) {
        android.view.View text = screen.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((android.widget.TextView) text).getText().toString();
    }

    /** Runs the main looper, with short sleeps for the HTTP threads, until done holds (or fails). */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("not reached: " + what, done.getAsBoolean());
    }
}
