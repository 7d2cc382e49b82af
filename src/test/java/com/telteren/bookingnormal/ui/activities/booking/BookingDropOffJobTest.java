/*
 * Exercises BookingDropOffActivity on a booking that has been accepted and started directly on
 * DispatchServer, with the ride id saved in AppPrefs before the screen is built. One test books
 * with the device placed at the pickup; it expects the complete button to open the payment screen
 * and the server's trip status to become 8. The other books without any location fix; it expects
 * no screen to open and the status to stay at 5. Each test starts the server itself, and the after
 * hook stops it.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/**
 * The drop-off of a started booking on the dispatch-server stand-in, as the app resumes it,
 * PingService not running: ending it (trip/end) opens the booking's payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingDropOffJobTest {

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void endTripOpensTheBookingPayment() throws Exception {
        AppPrefs prefs = RideStandIn.startOnline();
        // RideStandIn.book also puts the device at the pickup, and that position is what this test
        // ends the trip at.
        String tripId = RideStandIn.book("booking").get("trip_id").getAsString();
        RideStandIn.perform("trip/acceptschedule", RideStandIn.map("trip_id", tripId));
        RideStandIn.perform("trip/start", RideStandIn.map("trip_id", tripId));
        // The screen is built without extras, so the ride id is saved to the preferences before
        // the activity is created.
        prefs.setRideId(tripId);

        BookingDropOffActivity screen = Robolectric.buildActivity(BookingDropOffActivity.class).setup().get();
        // The trip detail arrives from a network call; waiting for ride ensures the tap acts on a
        // loaded trip.
        RideStandIn.await("the trip detail", () -> screen.ride != null);
        ScreenFlow.tap(screen.binding.btnCompleteTrip);
        // peek leaves the intent in place, so getNextStartedActivity below can take it and check
        // it.
        RideStandIn.await("the payment screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingPaymentInfoActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(tripId, payment.getStringExtra("trip_id"));
        assertEquals(8, RideStandIn.perform("trip/detail", RideStandIn.map("trip_id", tripId))
                .getAsJsonObject("Ride").get("status").getAsInt());
    }

    @Test
    public void completeTripWithNoKnownPositionLeavesTheTripRunning() throws Exception {
        AppPrefs prefs = RideStandIn.startOnline();
        // booked on the rider's side with no location fix fed to the device
        String tripId = DispatchServer.book("booking").get("trip_id").getAsString();
        RideStandIn.perform("trip/acceptschedule", RideStandIn.map("trip_id", tripId));
        RideStandIn.perform("trip/start", RideStandIn.map("trip_id", tripId));
        prefs.setRideId(tripId);

        BookingDropOffActivity screen = Robolectric.buildActivity(BookingDropOffActivity.class).setup().get();
        RideStandIn.await("the trip detail", () -> screen.ride != null);
        ScreenFlow.tap(screen.binding.btnCompleteTrip);
        // no payment screen: the trip is not ended where the device is unknown
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(5, RideStandIn.perform("trip/detail", RideStandIn.map("trip_id", tripId))
                .getAsJsonObject("Ride").get("status").getAsInt());
    }
}
