package com.telteren.bookingnormal.ui.activities.corporate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;

import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.core.utils.AppPrefs;

import app.ViewIds;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The drop-off of a started corporate ride on the dispatch-server stand-in, PingService not
 * running: ending it (corporate/end) opens the corporate payment screen of that trip, and a toll
 * goes to corporate/addtolls; Details opens and closes the trip details.
 */
@RunWith(RobolectricTestRunner.class)
public class CorporateDropOffJobTest {

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    /**
     * Trip id of the ride setUp creates, read back by ride() in every test.
     */
    private String tripId;
    private CorporateDropOffActivity screen;

    @Before
    public void setUp() throws Exception {
        AppPrefs prefs = RideStandIn.startOnline();
        tripId = RideStandIn.book("corporate").get("trip_id").getAsString();
        // Accept and then start must run in this order, leaving the trip started before the screen
        // opens.
        RideStandIn.perform("corporate/accept", RideStandIn.map("trip_id", tripId));
        RideStandIn.perform("corporate/start", RideStandIn.map("trip_id", tripId));
        // The screen reads the current ride id from AppPrefs, so it must be set before
        // buildActivity.
        prefs.setRideId(tripId);
        screen = Robolectric.buildActivity(CorporateDropOffActivity.class).setup().get();
        // The trip detail arrives asynchronously, and taps before it arrives would have no ride to
        // act on.
        RideStandIn.await("the trip detail", () -> screen.ride != null);
    }

    @Test
    public void endTripOpensTheCorporatePayment() throws Exception {
        ScreenFlow.tap(screen.binding.btnCompleteTrip);
        RideStandIn.await("the payment screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(CorporatePaymentInfoActivity.class.getName(), payment.getComponent().getClassName());
        // The payment screen receives the trip id as the trip_id extra.
        assertEquals(tripId, payment.getStringExtra("trip_id"));
        // The server's status number after the end call, compared as given.
        assertEquals(8, ride().get("status").getAsInt());
    }

    @Test
    public void tollIsAddedWithoutEndingTheTrip() throws Exception {
        ScreenFlow.tap(screen.binding.ivToll);
        Dialog toll = ShadowDialog.getLatestDialog();
        ((EditText) toll.findViewById(ViewIds.etFare)).setText("3");
        ScreenFlow.tap(toll.findViewById(ViewIds.btnOk));
        // The toll is polled until corporate/detail reports a tolls_amount of exactly 3.0.
        RideStandIn.await("the toll", () -> ride().getAsJsonObject("Fare").get("tolls_amount").getAsDouble() == 3.0);
        // The status stays at the value corporate/start left, so adding a toll does not end the
        // trip.
        assertEquals(5, ride().get("status").getAsInt());
    }

    @Test
    public void detailsOpensAndClosesTheTripDetails() throws Exception {
        ScreenFlow.tap(screen.binding.llTripInfo);
        // One second of looper time lets the expand animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Height is checked along with isShown, since a view can be shown while still collapsed to
        // zero height.
        assertTrue(screen.binding.llTripDetails.getHeight() > 0 && screen.binding.tvDuration.isShown());
        ScreenFlow.tap(screen.binding.llTripInfo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second tap collapses the panel, leaving it not shown.
        assertFalse(screen.binding.llTripDetails.isShown());
    }

    /**
     * Fetches the trip from the server on every call, so each result reflects the latest change.
     */
    private JsonObject ride() {
        return RideStandIn.perform("corporate/detail", RideStandIn.map("trip_id", tripId)).getAsJsonObject("Ride");
    }
}
