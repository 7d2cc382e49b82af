/*
 * Robolectric tests of DropOffActivity on a trip that setUp books, accepts and starts through
 * RideStandIn, then records in prefs before the screen is built. Each test taps a control through
 * ScreenFlow and waits for a visible result: a started activity, a snackbar, or text in a view. It
 * then reads the trip back from the server through detail() to check what was stored. The last
 * test first adds a recorded path row and opens MainActivity mid-trip, then checks that ending the
 * trip keeps that path's distance.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;
import com.telteren.core.utils.AppPrefs;

import app.StringIds;
import app.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The drop-off of a started ride on the dispatch-server stand-in, PingService not running:
 * a toll (an empty amount refused) is added to the trip, SOS is sent from where the driver is,
 * and ending the trip where the driver is opens the payment screen of that trip.
 */
@RunWith(RobolectricTestRunner.class)
public class DropOffJobTest {

    private AppPrefs prefs;
    /**
     * The booked trip's id, used for the server calls, the prefs and the inserted path row.
     */
    private String tripId;
    /** Where the device is: the booked ride's pickup. */
    private String latitude;
    /**
     * Only assigned after setUp's await, so each test starts with the trip detail loaded.
     */
    private DropOffActivity screen;

    @Before
    public void setUp() throws Exception {
        prefs = RideStandIn.startOnline();
        JsonObject trip = RideStandIn.book("normal");
        tripId = trip.get("trip_id").getAsString();
        latitude = trip.get("pickup_latitude").getAsString();
        // The trip goes through accept and then start, in that order, before the screen opens.
        RideStandIn.perform("trip/accept", RideStandIn.map("trip_id", tripId));
        RideStandIn.perform("trip/start", RideStandIn.map("trip_id", tripId));
        // Both prefs are set before the screen is built below, so anything read while it is being
        // set up sees this trip.
        prefs.setRideId(tripId);
        prefs.setTripStatus(5);
        screen = Robolectric.buildActivity(DropOffActivity.class).setup().get();
        // Without this wait a test could tap before the screen holds the trip detail.
        RideStandIn.await("the trip detail", () -> screen.ride != null);
    }

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void endTripOpensThePaymentOfTheTrip() throws Exception {
        // Ending the trip is the only step; the tests check the screen opened, the trip stored on
        // the server and the prefs cleared.
        ScreenFlow.tap(screen.binding.btnCompleteTrip);
        RideStandIn.await("the payment screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentInfoActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(tripId, payment.getStringExtra("trip_id"));
        JsonObject ride = detail().getAsJsonObject("Ride");
        // After the end, the server's status for this trip must read 8.
        assertEquals(8, ride.get("status").getAsInt());
        // the trip ends where the device is (the address lookup finds none here)
        assertEquals(Double.parseDouble(latitude), ride.getAsJsonObject("Location").getAsJsonObject("Destination").get("latitude").getAsDouble(), 1e-6);
        // Ending clears the stored ride id to an empty string.
        assertEquals("", prefs.getRideId());
    }

    @Test
    public void theDistanceShowsBesideItsLabel() {
        // The distance text arrives later than setup, so the test waits until it ends with the
        // km_only suffix.
        RideStandIn.await("the distance", () -> screen.binding.tvDistance.getText().toString().endsWith(screen.getString(StringIds.km_only)));
        assertEquals(screen.getString(StringIds.distance), SideMenuRun.label(screen.binding.tvDistance));
    }

    @Test
    public void tollIsAddedToTheTrip() throws Exception {
        ScreenFlow.tap(screen.binding.ivToll);
        Dialog toll = ShadowDialog.getLatestDialog();
        // The first OK is tapped with the fare field empty, so the dialog must show the
        // val_add_toll error and stay open.
        ScreenFlow.tap(toll.findViewById(ViewIds.btnOk));
        assertEquals(screen.getString(StringIds.val_add_toll),
                String.valueOf(((TextInputLayout) toll.findViewById(ViewIds.tilFare)).getError()));
        ((EditText) toll.findViewById(ViewIds.etFare)).setText("5.50");
        ScreenFlow.tap(toll.findViewById(ViewIds.btnOk));
        RideStandIn.await("the toll message", () -> screen.getString(StringIds.toll_success_message).equals(ScreenFlow.snackbarText(screen)));
        assertEquals(5.5, detail().getAsJsonObject("Ride").getAsJsonObject("Fare").get("tolls_amount").getAsDouble(), 0.001);
    }

    @Test
    public void sosIsSentFromWhereTheDriverIs() throws Exception {
        ScreenFlow.tap(screen.binding.llSOS);
        RideStandIn.await("the SOS message", () -> screen.getString(StringIds.sos_message).equals(ScreenFlow.snackbarText(screen)));
        // Reads the first Notification entry; with a pickup latitude of 3.1 the message must
        // contain "(3.1,", which places the latitude first inside the brackets.
        JsonObject alert = RideStandIn.perform("driver/notifications", new java.util.HashMap<>())
                .getAsJsonArray("Notification").get(0).getAsJsonObject();
        assertTrue(alert.get("message").getAsString().contains("(" + latitude + ","));
    }

    @Test
    public void theMainScreenOpenedMidTripKeepsThePathTheTripEndsWith() throws Exception {
        // the path PingService recorded so far: 7.3 km
        ContentValues row = new ContentValues();
        row.put("trip_id", tripId);
        row.put("latitude", Double.parseDouble(latitude));
        row.put("longitude", 101.6);
        // The distance is stored as 7300.0, and the assert below expects 7.3 on the trip, so this
        // column holds metres.
        row.put("distance", 7300.0);
        // The row goes in through the content provider before MainActivity is opened, so the path
        // already exists when the main screen takes over the trip.
        screen.getContentResolver().insert(YelowTaxiDBProvider.table1Uri, row);
        // a notification tapped during the trip opens the main screen
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isFromPush", true)).setup();

        ScreenFlow.tap(screen.binding.btnCompleteTrip);
        // the main screen hands the trip back to a drop-off screen too: the payment screen is waited for
        RideStandIn.await("the payment screen", () -> {
            // Each get removes the started intent it returns, so the loop passes over other
            // started screens until it reaches the payment screen.
            Intent next = shadowOf(screen).getNextStartedActivity();
            return next != null && PaymentInfoActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The trip's distance on the server must be the 7.3 km from the inserted row.
        assertEquals(7.3, detail().getAsJsonObject("Ride").get("distance").getAsDouble(), 0.001);
    }

    private JsonObject detail() {
        // The trip is read straight from the server as the driver, with no app code in between, so
        // the asserts see exactly what the server stored.
        return DispatchServer.dispatch().perform("trip/detail", RideStandIn.DRIVER_ID, RideStandIn.map("trip_id", tripId)).body;
    }
}
