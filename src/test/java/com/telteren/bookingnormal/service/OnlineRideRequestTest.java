package com.telteren.bookingnormal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.events.DriverAcceptEvent;
import app.events.EventBus;
import dispatch.DispatchServer;

/**
 * The driver's online run against the dispatch-server stand-in: PingService connects to its
 * socket and pings, a ride booked on the stand-in opens the new-request screen, and the accept
 * the screen posts on the bus reaches the stand-in over the socket and moves the trip on.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineRideRequestTest {

    private static final String DRIVER = "101";

    private String baseUrl;
    private ServiceController<PingService> controller;

    @Before
    public void setUp() throws Exception {
        DispatchServer.start(0);
        baseUrl = ApiClient.baseUrl;
        ApiClient.baseUrl = DispatchServer.apiUrl();
        System.setProperty(PingService.SOCKET_URL_SETTING, DispatchServer.socketUrl());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        System.clearProperty(PingService.SOCKET_URL_SETTING);
        ApiClient.baseUrl = baseUrl;
        DispatchServer.stop();
    }

    @Test
    public void anOnlineDriverGetsTheBookedRideAndAcceptsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Logged in and online on the stand-in, as the login and home screens leave it.
        Map<String, String> login = new HashMap<>();
        login.put("phone_no", "123456789");
        login.put("password", "secret123");
        String token = DispatchServer.dispatch().perform("driver/login", DRIVER, login).body
                .getAsJsonObject("Token").get("token").getAsString();
        DispatchServer.dispatch().perform("driver/changeonlinestatus", DRIVER, Map.of("is_online", "Y"));
        AppPrefs session = new AppPrefs(app);
        session.putString("id", DRIVER);
        session.putString("token", token);
        session.setOnline(true);

        controller = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        waitFor(() -> DispatchServer.socketConnected(DRIVER));
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(location(3.1390, 101.6869));
        waitFor(() -> DispatchServer.lastPing(DRIVER) != null);
        assertEquals(101.6869, DispatchServer.lastPing(DRIVER).get("longitude").getAsDouble(), 1e-9);

        String tripId = DispatchServer.book("normal").get("trip_id").getAsString();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NewRequestActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(tripId, started[0].getStringExtra("ride_id"));
        waitFor(() -> DispatchServer.socketAcks().contains("newRequest"));

        // The accept as the request screen posts it.
        JSONObject accept = new JSONObject().put("trip_id", tripId).put("company_id", "1");
        EventBus.getInstance().post(new DriverAcceptEvent(accept.toString()));
        waitFor(() -> DispatchServer.socketAcks().contains("onAccept"));
        JsonObject trip = DispatchServer.dispatch().perform("trip/detail", DRIVER, Map.of("trip_id", tripId)).body;
        assertEquals(2, trip.getAsJsonObject("Ride").get("status").getAsInt());
    }

    /** Idles the main looper until the condition holds (the socket runs on its own threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
