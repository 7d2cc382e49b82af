package com.telteren.bookingnormal.ui.activities.corporate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.core.utils.AppPrefs;

import app.ViewIds;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The pickup of an accepted corporate ride on the dispatch-server stand-in, PingService not
 * running: arrived (corporate/arrived), then start with the rider's OTP (corporate/start) opens
 * the corporate drop-off; Details opens and closes the chat panel, as often as it is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class CorporateTripPickupJobTest {

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void arrivedThenStartWithTheOtpOpensTheDropOff() throws Exception {
        AppPrefs prefs = RideStandIn.startOnline();
        String tripId = RideStandIn.book("corporate").get("trip_id").getAsString();
        RideStandIn.perform("corporate/accept", RideStandIn.map("trip_id", tripId));
        // Storing the ride id this early lets the trip status below be set for the same ride
        // before the screen reads either.
        prefs.setRideId(tripId);
        // near the pickup: the arrived button is enabled
        prefs.setTripStatus(26);

        CorporateTripPickupActivity screen = open(prefs, tripId);
        ScreenFlow.tap(screen.binding.btnStartTrip);
        // The stored status changes once the arrived call has answered.
        RideStandIn.await("arrived", () -> prefs.getTripStatus() == 24);
        // The server's own status after the arrived call.
        assertEquals(4, status(tripId));

        // The same button, tapped again after arrival, opens the OTP dialog instead.
        ScreenFlow.tap(screen.binding.btnStartTrip);
        Dialog otp = ShadowDialog.getLatestDialog();
        // The rider's OTP is taken from the first entry of the OTP array in corporate/detail.
        JsonObject detail = RideStandIn.perform("corporate/detail", RideStandIn.map("trip_id", tripId));
        ((EditText) otp.findViewById(ViewIds.etOTP)).setText(
                detail.getAsJsonArray("OTP").get(0).getAsJsonObject().get("otp").getAsString());
        ScreenFlow.tap(otp.findViewById(ViewIds.btnOk));
        RideStandIn.await("the drop-off", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CorporateDropOffActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The server's status after corporate/start, the same value the drop-off test starts from.
        assertEquals(5, status(tripId));
    }

    @Test
    public void detailsOpensAndClosesTheChatPanel() throws Exception {
        AppPrefs prefs = RideStandIn.startOnline();
        String tripId = RideStandIn.book("corporate").get("trip_id").getAsString();
        RideStandIn.perform("corporate/accept", RideStandIn.map("trip_id", tripId));
        CorporateTripPickupActivity screen = open(prefs, tripId);

        tapDetails(screen);
        assertTrue(screen.binding.llMoreOptions.getHeight() > 0 && screen.binding.tvChat.isShown());
        tapDetails(screen);
        assertFalse(screen.binding.llMoreOptions.isShown());
        // A third tap must open the panel again, so the toggle keeps working for repeated taps.
        tapDetails(screen);
        assertTrue(screen.binding.llMoreOptions.getHeight() > 0 && screen.binding.tvChat.isShown());
    }

    /**
     * Sets the ride id, builds the screen, and returns only after its trip detail has loaded.
     */
    private static CorporateTripPickupActivity open(AppPrefs prefs, String tripId) {
        prefs.setRideId(tripId);
        CorporateTripPickupActivity screen = Robolectric.buildActivity(CorporateTripPickupActivity.class).setup().get();
        RideStandIn.await("the trip detail", () -> screen.ride != null);
        return screen;
    }

    /** Taps Details and lets the panel's animation run to its end. */
    private static void tapDetails(CorporateTripPickupActivity screen) {
        ScreenFlow.tap(screen.binding.llTripInfo);
        // One second of looper time lets the panel's open or close animation finish before the
        // test checks it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads the trip's status number from the server.
     */
    private static int status(String tripId) {
        return RideStandIn.perform("corporate/detail", RideStandIn.map("trip_id", tripId))
                .getAsJsonObject("Ride").get("status").getAsInt();
    }
}
