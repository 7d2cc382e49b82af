package com.telteren.bookingnormal.ui.activities.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;
import com.telteren.core.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * The upcoming-trips screen reloads its list on the local broadcast that a dispatcher's
 * assignment sends (UpcomingRefreshReceiver, registered by the screen).
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingRefreshReceiverTest {

    private HttpServer server;
    private final Semaphore listRequests = new Semaphore(0);
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/trip/disptchertrips", exchange -> {
            byte[] body = "{\"success\":true,\"Trip\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            listRequests.release();
        });
        server.start();
        baseUrl = ApiClient.baseUrl;
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        ApiClient.baseUrl = baseUrl;
        server.stop(0);
    }

    @Test
    public void anAssignmentBroadcastReloadsTheUpcomingTrips() throws Exception {
        ActivityController<BookingUpcomingTripActivity> controller =
                Robolectric.buildActivity(BookingUpcomingTripActivity.class).setup();
        // The screen loads its list once on opening.
        assertEquals(true, listRequests.tryAcquire(10, TimeUnit.SECONDS));

        LocalBroadcastManager.getInstance(controller.get())
                .sendBroadcast(new Intent("trip_assigned_upcoming_screen_broadcast"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(true, listRequests.tryAcquire(10, TimeUnit.SECONDS));
        controller.destroy();
    }
}
