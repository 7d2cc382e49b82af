package com.telteren.bookingnormal.ui.activities.booking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.function.BooleanSupplier;

import dispatch.DispatchServer;

/**
 * The upcoming-trips screen reloads its list from the dispatch-server stand-in on the local
 * broadcast that a dispatcher's assignment sends (UpcomingRefreshReceiver, registered by the
 * screen).
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingRefreshReceiverTest {

    private static final String DRIVER = "101";
    /**
     * Holds the previous ApiClient.baseUrl, so tearDown can restore this static, shared value.
     */
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; apiUrl below reports the one actually bound.
        DispatchServer.start(0);
        baseUrl = ApiClient.baseUrl;
        ApiClient.baseUrl = DispatchServer.apiUrl();
        // The login reply carries the token under Token.token.
        String token = DispatchServer.dispatch().perform("driver/login", DRIVER,
                Map.of("phone_no", "123456789", "password", "secret123")).body
                .getAsJsonObject("Token").get("token").getAsString();
        DispatchServer.dispatch().perform("driver/changeonlinestatus", DRIVER, Map.of("is_online", "Y"));
        // The token goes into the app's preferences before any activity is built, so the screen's
        // first request already has it.
        new AppPrefs(RuntimeEnvironment.getApplication()).putString("token", token);
    }

    @After
    public void tearDown() {
        ApiClient.baseUrl = baseUrl;
        DispatchServer.stop();
    }

    @Test
    public void anAssignmentBroadcastReloadsTheUpcomingTrips() throws Exception {
        assignBooking();
        ActivityController<BookingUpcomingTripActivity> controller =
                Robolectric.buildActivity(BookingUpcomingTripActivity.class).setup();
        BookingUpcomingTripActivity activity = controller.get();
        // The first load holds the booking assigned before the screen opened.
        waitFor(() -> activity.adapter.getItemCount() > 0);
        // The count is recorded instead of assumed, so the check below depends only on the one
        // added booking.
        int shown = activity.adapter.getItemCount();

        assignBooking();
        // The action string must match the one the screen's receiver listens for exactly, or
        // nothing reloads.
        LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent("trip_assigned_upcoming_screen_broadcast"));

        // The reloaded list (both bookings) replaces the list shown: each trip once.
        waitFor(() -> activity.adapter.getItemCount() == shown + 1);
        // The activity is destroyed before teardown stops the server, ending its lifecycle first.
        controller.destroy();
    }

    /** A booking for the driver, taken for later, as the dispatcher's assignment leaves it. */
    private static void assignBooking() {
        String tripId = DispatchServer.book("booking").get("trip_id").getAsString();
        DispatchServer.dispatch().perform("trip/acceptschedule", DRIVER, Map.of("trip_id", tripId));
    }

    /** Idles the main looper until the condition holds (the answer comes on OkHttp's threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds of wall-clock time, not looper time, because the answer comes
        // from real threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each try, so a condition that never holds fails with
            // "timed out" instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs whatever the network threads have posted to the main looper; the short
            // sleep then gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
