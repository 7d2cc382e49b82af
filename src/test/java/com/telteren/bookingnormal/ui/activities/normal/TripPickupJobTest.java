/*
 * Tests TripPickupActivity on a ride booked and accepted on DispatchServer, with the trip id and
 * status 4 in prefs and the trip detail loaded before each test. The same btnStartTrip first sends
 * arrived, which moves prefs to status 2, and then opens the OTP dialog for the start. Cancel
 * picks a reason from a list the server fills, and the test lays that list out by hand before
 * tapping the first reason. Posted SocketErrorEvents stand for PingService's failures, so the REST
 * calls that follow can be checked on the server with detail(). nextStarted peeks at the started
 * intent without taking it.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;
import java.util.Arrays;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;
import com.telteren.core.utils.AppPrefs;

import app.StringIds;
import app.ViewIds;
import app.events.EventBus;
import app.events.SocketErrorEvent;
import app.events.UserCancelEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The pickup of an accepted ride on the dispatch-server stand-in, with PingService not running
 * (the REST path): arrived, then start with the rider's OTP leads to the drop-off; navigate with
 * Google Maps or Waze, call and message the rider; cancel with a reason (the socket failing, so
 * trip/cancelbydriver); a failed socket arrived or start falls back to REST; a rider's cancel
 * ends the pickup.
 */
@RunWith(RobolectricTestRunner.class)
public class TripPickupJobTest {

    /**
     * Read to follow the trip status and ride id the screen stores.
     */
    private AppPrefs prefs;
    private String tripId;
    private TripPickupActivity screen;

    @Before
    public void setUp() throws Exception {
        prefs = RideStandIn.startOnline();
        JsonObject trip = RideStandIn.book("normal");
        tripId = trip.get("trip_id").getAsString();
        // Accepted on the server directly, so the screen opens on a trip already at the pickup
        // stage.
        RideStandIn.perform("trip/accept", RideStandIn.map("trip_id", tripId));
        prefs.setRideId(tripId);
        // near the pickup: the arrived button is enabled
        prefs.setTripStatus(4);
        // Built without extras; the ride id and status in prefs are what it opens on.
        screen = Robolectric.buildActivity(TripPickupActivity.class).setup().get();
        // The detail loads after opening, and every tap depends on it.
        RideStandIn.await("the trip detail", () -> screen.ride != null);
    }

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void arrivedThenStartWithTheOtpOpensTheDropOff() throws Exception {
        // The address must be the server's origin location for this trip.
        assertEquals(detail().getAsJsonObject("Ride").getAsJsonObject("Location").getAsJsonObject("Origin").get("location").getAsString(),
                screen.binding.tvPickupAddress.getText().toString());
        // On this first tap the start button acts as arrived.
        ScreenFlow.tap(screen.binding.btnStartTrip);
        // Arrived sets prefs to status 2, the server's status becomes 4, and the button now reads
        // start.
        RideStandIn.await("arrived", () -> prefs.getTripStatus() == 2);
        assertEquals(screen.getString(StringIds.start), screen.binding.btnStartTrip.getText().toString());
        assertEquals(4, detail().getAsJsonObject("Ride").get("status").getAsInt());

        // The second tap opens the OTP dialog instead of starting at once.
        ScreenFlow.tap(screen.binding.btnStartTrip);
        Dialog otp = ShadowDialog.getLatestDialog();
        EditText code = otp.findViewById(ViewIds.etOTP);
        // "0" is never the trip's code in this test, and OK then shows val_otp_match and keeps the
        // dialog open.
        code.setText("0");
        ScreenFlow.tap(otp.findViewById(ViewIds.btnOk));
        assertEquals(screen.getString(StringIds.val_otp_match),
                String.valueOf(((TextInputLayout) otp.findViewById(ViewIds.tilOTP)).getError()));
        // the code the rider reads from the rider's app
        code.setText(detail().getAsJsonArray("OTP").get(0).getAsJsonObject().get("otp").getAsString());
        // With the server's own OTP for the trip, OK starts the trip and opens the drop-off.
        ScreenFlow.tap(otp.findViewById(ViewIds.btnOk));
        RideStandIn.await("the drop-off", () -> nextStarted(DropOffActivity.class));
        // After the start the test expects the server's status to be 5.
        assertEquals(5, detail().getAsJsonObject("Ride").get("status").getAsInt());
    }

    @Test
    public void thePickupPlaceAndTimeShowBesideTheirLabels() {
        String origin = detail().getAsJsonObject("Ride").getAsJsonObject("Location").getAsJsonObject("Origin").get("location").getAsString();
        // row gives exactly the label and then the origin address.
        assertEquals(Arrays.asList(screen.getString(StringIds.pickup_address), origin),
                SideMenuRun.row(screen.binding.tvPickupAddress));
        // The time to the pickup fills in later, so the wait is for text ending with the minutes
        // suffix.
        RideStandIn.await("the time to the pickup", () -> screen.binding.tvTimeAway.getText().toString().endsWith(screen.getString(StringIds.min)));
        assertEquals(screen.getString(R.string.time_to_pickup), SideMenuRun.label(screen.binding.tvTimeAway));
        // the rider has no photo
        assertTrue(SideMenuRun.showsPhotoPlaceholder(screen.findViewById(R.id.ivUserImage)));
    }

    @Test
    public void navigateCallAndMessageOpenTheirApps() {
        // Navigate opens a dialog that offers Google Maps and Waze; the latest dialog is that
        // picker.
        ScreenFlow.tap(screen.binding.tvNavigate);
        ScreenFlow.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvGoogleMap));
        Intent maps = shadowOf(screen).getNextStartedActivity();
        // Google Maps is opened through its package and a google.navigation URI.
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertTrue(maps.getData().toString().startsWith("google.navigation:q="));
        ScreenFlow.tap(screen.binding.tvNavigate);
        ScreenFlow.tap(ShadowDialog.getLatestDialog().findViewById(ViewIds.tvWaze));
        assertTrue(shadowOf(screen).getNextStartedActivity().getData().toString().startsWith("waze://?ll="));

        // Call opens the dialer; nothing is dialed.
        ScreenFlow.tap(screen.binding.ivCall);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number is the rider's dial code followed by the phone number, with nothing between
        // them.
        assertEquals("tel:" + screen.user.getDialCode() + screen.user.getPhoneNo(), call.getData().toString());
        // Message is in the panel that Details opens
        ScreenFlow.tap(screen.binding.llTripInfo);
        // A second of idling lets the details panel finish opening before Message is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenFlow.tap(screen.binding.tvMessage);
        // Message opens an sms: URI.
        assertEquals("sms", shadowOf(screen).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void cancelWithAReasonFallsBackToRestWhenTheSocketFails() throws Exception {
        // The test picks the reason, then posts a type 8 SocketErrorEvent for the failed socket
        // cancel.
        cancelWithTheFirstReason();
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":8}"));
        RideStandIn.await("home", () -> nextStarted(MainActivity.class));
        // After the REST cancel the test expects the server's status to be 6, and the screen opens
        // home.
        assertEquals(6, detail().getAsJsonObject("Ride").get("status").getAsInt());
    }

    @Test
    public void cancelWithAReasonGoesOverRestWhenPingServiceIsNotRunning() throws Exception {
        // no socket to send the cancel, nor to report it failed
        cancelWithTheFirstReason();
        // The same end state is reached with no socket error posted at all.
        RideStandIn.await("home", () -> nextStarted(MainActivity.class));
        assertEquals(6, detail().getAsJsonObject("Ride").get("status").getAsInt());
    }

    @Test
    public void socketErrorsFallBackToArrivedAndStartOverRest() throws Exception {
        // PingService's socket reports a failed arrived (type 2), then a failed start (type 3)
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":2}"));
        // A failed arrived moves prefs to 2 and the server to 4, as the button does.
        RideStandIn.await("arrived", () -> prefs.getTripStatus() == 2);
        assertEquals(4, detail().getAsJsonObject("Ride").get("status").getAsInt());
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":3}"));
        RideStandIn.await("the drop-off", () -> nextStarted(DropOffActivity.class));
        // A failed start opens the drop-off, and the server's status becomes 5.
        assertEquals(5, detail().getAsJsonObject("Ride").get("status").getAsInt());
    }

    @Test
    public void arrivedOnATripNoLongerOpenShowsTheServersMessage() throws Exception {
        // the trip was cancelled meanwhile (from another device)
        RideStandIn.perform("trip/cancelbydriver", RideStandIn.map("trip_id", tripId));
        // This tap sends arrived for a trip already cancelled on the server.
        ScreenFlow.tap(screen.binding.btnStartTrip);
        // The snackbar shows the server's text as it is.
        RideStandIn.await("the message", () -> "The trip cannot move from status 6 to 4".equals(ScreenFlow.snackbarText(screen)));
        // Prefs stays at 4 when the server refuses.
        assertEquals(4, prefs.getTripStatus());
    }

    @Test
    public void riderCancellingEndsThePickup() {
        EventBus.getInstance().post(new UserCancelEvent(tripId));
        shadowOf(Looper.getMainLooper()).idle();
        // The ride id is cleared as soon as the cancel arrives, before the dialog is answered.
        assertEquals("", prefs.getRideId());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK on the cancelled dialog goes home.
        assertTrue(nextStarted(MainActivity.class));
    }

    /** Cancel, the first of the three reasons the server gives, OK. */
    private void cancelWithTheFirstReason() {
        // The reasons are fetched after the tap, so the wait below polls until all three arrive.
        ScreenFlow.tap(screen.binding.tvCancel);
        RecyclerView reasons = screen.cancelReasonBinding.recyclerView;
        RideStandIn.await("the cancel reasons", () -> reasons.getAdapter().getItemCount() == 3);
        // The RecyclerView is measured and laid out by hand so it binds view holders; without a
        // layout, findViewHolderForAdapterPosition would find none.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 480, 800);
        ((ViewGroup) reasons.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        // OK sends the cancel with the reason chosen above.
        ScreenFlow.tap(screen.cancelReasonBinding.okButton);
    }

    /** A part of the trip's detail as the stand-in has it now. */
    private JsonObject detail() {
        // Asks DispatchServer directly as RideStandIn.DRIVER_ID, so the check does not depend on
        // the app.
        return DispatchServer.dispatch().perform("trip/detail", RideStandIn.DRIVER_ID, RideStandIn.map("trip_id", tripId)).body;
    }

    private boolean nextStarted(Class<?> screenClass) {
        // Peek leaves the intent queued, so polls and later checks still see it.
        Intent next = shadowOf(screen).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(screenClass.getName());
    }
}
