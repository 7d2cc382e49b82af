/*
 * Tests NewRequestActivity, built in setUp with RideStandIn.requestExtras for a normal ride booked
 * on DispatchServer by a driver who is online. The tests drive accept, reject, the countdown
 * timeout, a rider's cancel, a ride the server no longer has open and a start without extras.
 * Whatever the screen starts next is read through nextStarted, which peeks and does not take from
 * the queue, so await can poll it many times. Server-side effects are read from
 * DispatchServer.bookedRides.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;
import com.telteren.core.utils.AppPrefs;

import java.time.Duration;
import java.util.Arrays;

import app.events.EventBus;
import app.events.SocketErrorEvent;
import app.events.UserCancelEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The new-request screen, opened with the extras PingService gives it for a ride booked on the
 * dispatch-server stand-in: accept (the socket failing, so trip/accept) leads to the pickup,
 * reject and the countdown's timeout send trip/reject and go home, and a ride the rider cancelled
 * or another driver took shows why.
 */
@RunWith(RobolectricTestRunner.class)
public class NewRequestJobTest {

    /**
     * Kept to read the ride id and trip status the screen stores after an accept.
     */
    private AppPrefs prefs;
    /**
     * The booking the extras were built from; tests compare screen text and timeouts against its
     * fields.
     */
    private JsonObject trip;
    private NewRequestActivity screen;

    @Before
    public void setUp() throws Exception {
        prefs = RideStandIn.startOnline();
        trip = RideStandIn.book("normal");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewRequestActivity.class)
                .putExtras(RideStandIn.requestExtras(trip));
        // Built fresh for each test from the same kind of extras a request arrives with.
        screen = Robolectric.buildActivity(NewRequestActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        DispatchServer.stop();
    }

    @Test
    public void acceptOpensThePickupOfTheBookedRide() throws Exception {
        // tvDropOffLocation, despite its name, holds the pickup location.
        assertEquals(trip.get("pickup_location").getAsString(), screen.binding.tvDropOffLocation.getText().toString());
        // Checks the accept control is laid out with a size and shows its word before it is
        // tapped.
        assertShownWithWord(screen.binding.llNewRequest, R.string.accept_request);
        ScreenFlow.tap(screen.binding.llNewRequest);
        // PingService is not running: its socket reports the accept as failed (type 7)
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":7}"));
        // The accept reaches the server over REST and answers later, so the test polls for the
        // pickup screen.
        RideStandIn.await("the pickup screen", () -> nextStarted(TripPickupActivity.class));
        assertEquals(trip.get("trip_id").getAsString(), prefs.getRideId());
        // After the accept, the test expects ride id and trip status 3 in prefs.
        assertEquals(3, prefs.getTripStatus());
    }

    @Test
    public void rejectSendsTheRejectAndGoesHome() throws Exception {
        // The reject control is checked the same way before the tap that opens its confirm dialog.
        assertShownWithWord(screen.binding.linCancelRide, R.string.reject);
        ScreenFlow.tap(screen.binding.linCancelRide);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The reject asks for confirmation first; after OK the screen sends trip/reject and opens
        // home.
        RideStandIn.await("home", () -> nextStarted(MainActivity.class));
        assertTrue(screen.isFinishing());
        // No booked rides left means the server took the reject.
        assertEquals(0, DispatchServer.bookedRides().size());
    }

    @Test
    public void timeoutRejectsTheRequest() throws Exception {
        // One second past request_time_out, so the countdown has run out: a timeout of 30 idles
        // the looper 31 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(trip.get("request_time_out").getAsLong() + 1));
        RideStandIn.await("home", () -> nextStarted(MainActivity.class));
        // Timing out removes the ride from the server just as a reject does.
        assertEquals(0, DispatchServer.bookedRides().size());
    }

    @Test
    public void riderCancellingShowsTheCancelledDialog() {
        // A cancel for this request's own trip id opens the cancelled dialog.
        EventBus.getInstance().post(new UserCancelEvent(trip.get("trip_id").getAsString()));
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog is null if no dialog was shown, which the next line rules out.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK click's work is queued, so the looper is idled before checking for home.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nextStarted(MainActivity.class));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rideAlreadyTakenShowsTheServersMessage() throws Exception {
        // The ride is rejected on the server first, so the accept below finds it no longer open.
        RideStandIn.perform("trip/reject", RideStandIn.map("trip_id", trip.get("trip_id").getAsString()));
        ScreenFlow.tap(screen.binding.llNewRequest);
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":7}"));
        // The wait needs the dialog both created and showing, since it appears only after the
        // server's answer.
        RideStandIn.await("the cancelled dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog shows the server's own text for the failed accept.
        assertEquals("This ride is no longer open", message.getText().toString());
    }

    @Test
    public void openedWithoutARequestGoesHome() {
        // e.g. reopened from recents after the request's extras are gone
        screen = Robolectric.buildActivity(NewRequestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewRequestActivity.class)).setup().get();
        // With no request extras the screen finishes at once and opens home.
        assertTrue(screen.isFinishing());
        assertTrue(nextStarted(MainActivity.class));
    }

    @Test
    public void eachFigureSitsBesideItsLabel() {
        // As on the other screens, the binding's names do not match their content, for example
        // tvTripType holds the drop-off.
        assertRow(R.string.pickup_location, trip.get("pickup_location").getAsString(), screen.binding.tvDropOffLocation);
        assertRow(R.string.drop_off_location, trip.get("dropoff_location").getAsString(), screen.binding.tvTripType);
        assertRow(R.string.distance_km, trip.get("distance").getAsString(), screen.binding.tvPassengerName);
        // Duration is in seconds and shown in whole minutes by integer division: 390 seconds shows
        // as 6.
        assertRow(R.string.time_min, String.valueOf(trip.get("duration").getAsLong() / 60), screen.binding.tvEstFare);
        // The fare's figure is compared with itself, so this row checks only its label and that
        // nothing else sits on the line.
        assertRow(R.string.fare, screen.binding.tvRemainMinutes.getText().toString(), screen.binding.tvRemainMinutes);
        assertRow(R.string.passenger, trip.get("passenger_name").getAsString(), screen.binding.tvPickupAddress);
        // The fare text ends with the payment type in brackets, here cash.
        assertTrue(screen.binding.tvRemainMinutes.getText().toString().endsWith("(" + screen.getString(R.string.cash) + ")"));
    }

    /** The figure's row shows the label and then the figure, and nothing else. */
    private void assertRow(int label, String figure, TextView view) {
        // row must give exactly the label and the figure in this order; any extra text on the line
        // fails the check.
        assertEquals(Arrays.asList(screen.getString(label), figure), SideMenuRun.row(view));
    }

    /** The control a driver taps has a size on the laid-out screen and its word on it. */
    private void assertShownWithWord(android.view.ViewGroup control, int word) {
        // Idling lets layout run, so width and height are measured before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(control.getWidth() > 0 && control.getHeight() > 0);
        // The control's first child is taken as the TextView holding its word.
        assertEquals(screen.getString(word), ((TextView) control.getChildAt(0)).getText().toString());
    }

    private boolean nextStarted(Class<?> screenClass) {
        // Peek leaves the intent queued, so repeated polls and later checks still see it.
        Intent next = shadowOf(screen).peekNextStartedActivity();
        // Intents without a component, such as implicit ones, never match.
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(screenClass.getName());
    }
}
