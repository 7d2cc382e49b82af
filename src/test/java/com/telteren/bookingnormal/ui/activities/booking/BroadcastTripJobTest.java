package com.telteren.bookingnormal.ui.activities.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.google.gson.JsonObject;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.RideStandIn;

import app.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import dispatch.DispatchServer;

import java.time.Duration;

/**
 * The broadcast trips: a ride offered to every driver on the dispatch-server stand-in is listed,
 * and accepting it makes it the driver's and opens the upcoming trips, leaving the driver free for
 * rides until then; one already taken shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTripJobTest {

    @After
    public void tearDown() {
        // Real draw traversals are a static Robolectric switch. Turning them off here keeps the
        // native-graphics test's setting from carrying over into the tests that run after it.
        if (ShadowView.useRealGraphics()) {
            ShadowView.setUseRealDrawTraversals(false);
        }
        DispatchServer.stop();
    }

    @Test
    public void acceptingABroadcastTripMakesItTheDrivers() throws Exception {
        RideStandIn.startOnline();
        JsonObject trip = RideStandIn.book("broadcast");
        String tripId = trip.get("trip_id").getAsString();

        // openList returns only after one row is listed and laid out, so row 0 exists for the
        // checks below.
        BroadcastTripActivity screen = openList();
        // the ride is open: no "Cancelled" label on its row
        assertEquals(View.GONE, screen.binding.recycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(ViewIds.tvCancelled).getVisibility());
        assertEquals(View.GONE, screen.binding.tvError.getVisibility());
        // The error view is hidden but already holds the empty-list text.
        assertEquals(screen.getString(R.string.no_trips_found), screen.binding.tvError.getText().toString());
        accept(screen);
        // The accept answer comes from the server asynchronously. peekNextStartedActivity leaves
        // the intent queued, so getNextStartedActivity below can still read it.
        RideStandIn.await("the upcoming trips", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(BookingUpcomingTripActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // trip/disptchertrips returns the driver's taken trips under History, and each entry
        // carries its Ride object with the trip id.
        JsonObject upcoming = RideStandIn.perform("trip/disptchertrips", new java.util.HashMap<>());
        assertEquals(tripId, upcoming.getAsJsonArray("History").get(0).getAsJsonObject()
                .getAsJsonObject("Ride").get("id").getAsString());
        // it is an hour ahead: meanwhile a rider's ride still finds the driver free (else 409)
        DispatchServer.book("normal");
    }

    @Test
    public void aRideAlreadyTakenShowsTheServersMessage() throws Exception {
        RideStandIn.startOnline();
        // The trip id is kept so the same ride can be taken out from under the screen before the
        // driver confirms.
        String tripId = DispatchServer.book("broadcast").get("trip_id").getAsString();
        BroadcastTripActivity screen = openList();
        // meanwhile the ride is taken
        RideStandIn.perform("trip/broadcastaccept", RideStandIn.map("trip_id", tripId));
        accept(screen);
        // The failure reaches the driver as a snackbar carrying the server's text; the test polls
        // the snackbar until that text appears.
        RideStandIn.await("the message", () -> "Another driver took this ride".equals(ScreenFlow.snackbarText(screen)));
        // A failed accept opens no screen at all.
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void theRideShownWhenTheDialogOpenedIsAcceptedThoughTheListReloaded() throws Exception {
        RideStandIn.startOnline();
        String taken = DispatchServer.book("broadcast").get("trip_id").getAsString();
        String shown = DispatchServer.book("broadcast").get("trip_id").getAsString();
        // Waits for both booked rides, so that row 0 and row 1 both exist.
        BroadcastTripActivity screen = openList(2);
        RecyclerView list = screen.binding.recycler;
        // Row 0's trip id is remembered so that a reload can be detected by that id changing.
        String firstRow = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.tvTripId)).getText().toString();
        // the driver taps the second ride; while the dialog shows, the first is taken, a new one
        // is booked, and the list reloads by itself: the new ride is now the second row
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.btnAcceptRequest).performClick();
        // held now: the reload shows its progress dialog above it
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both changes happen only on the server. The screen sees them only when it reloads by
        // itself.
        RideStandIn.perform("trip/broadcastaccept", RideStandIn.map("trip_id", taken));
        DispatchServer.book("broadcast");
        // Advancing the main looper's clock by 30 seconds fires the screen's own timed reload
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The reload is done once row 0 no longer shows the trip id remembered above.
        RideStandIn.await("the reloaded list", () -> !firstRow.equals(((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(ViewIds.tvTripId)).getText().toString()));
        // The dialog opened before the reload is confirmed only now, after the rows under it have
        // shifted.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RideStandIn.await("the upcoming trips", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // the taken ride is the first upcoming one, the accepted the second
        JsonObject upcoming = RideStandIn.perform("trip/disptchertrips", new java.util.HashMap<>());
        // History index 1 must be the ride shown when the dialog opened; index 0 holds the ride
        // taken earlier in the test.
        assertEquals(shown, upcoming.getAsJsonArray("History").get(1).getAsJsonObject()
                .getAsJsonObject("Ride").get("id").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDriverWithoutOutstationOpensItFromTheDrawerAndPullsItFresh() throws Exception {
        // frames are drawn as on a device, so a view's animation ends in a frame and says so
        ShadowView.setUseRealDrawTraversals(true);
        // Ravi takes neither outstation nor rental rides
        HomeSession.login("123450000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The incentives view becoming visible marks the home screen as loaded, so the menu tap
        // below is not lost.
        HomeSession.idleUntil(() -> main.findViewById(R.id.tvIncentives).getVisibility() == View.VISIBLE);
        ScreenFlow.tap(main.findViewById(R.id.ivMenu));
        // Waits for the drawer to finish opening, so that tvBroadcast can take the tap.
        HomeSession.settleDrawer(main, true);
        ScreenFlow.tap(main.findViewById(R.id.tvBroadcast));
        // ScreenFlow.open builds and sets up the activity from the intent the drawer item started.
        BroadcastTripActivity screen = ScreenFlow.open(shadowOf(main).getNextStartedActivity());
        // The first load finds no rides, so the error view shows.
        RideStandIn.await("the empty list", () -> screen.binding.tvError.isShown());
        // the screen reloads by itself 30 s after a load: the pull must bring the ride sooner
        long loaded = SystemClock.uptimeMillis();

        // The ride is booked after the empty load, so only a later load can list it.
        DispatchServer.book("broadcast");
        // a finger drags the list down from its top
        RecyclerView list = screen.binding.recycler;
        // The window position of the list is read, so the touch points fall inside it.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Touches land at the list's horizontal centre.
        float x = at[0] + list.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // Thirteen events: DOWN at step 0, MOVE at steps 1 to 11, UP at step 12. They are 20 ms
        // apart, from 0 to 240 ms. The y position starts 20 px below the list's top and grows by
        // 50 px per step, capped at step 11, so it ends 570 px down, and the UP reuses that last
        // position.
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + step * 20, action, x, at[1] + 20 + Math.min(step, 11) * 50, 0);
            // Events go in through the root view, so the pull-to-refresh container around the list
            // gets them as it would a real drag.
            list.getRootView().dispatchTouchEvent(event);
            // Each obtained event is handed back to the MotionEvent pool after it is dispatched.
            event.recycle();
        }
        // A drag long enough puts the container into refreshing at once, before any reload has
        // answered.
        assertTrue(screen.binding.pullToRefresh.isRefreshing());
        // the spinner's animation ends, and the pull reloads
        RideStandIn.await("the new ride", () -> list.getAdapter().getItemCount() == 1);
        // Less than 30 seconds since the empty load proves that the pull, not the timed reload,
        // brought the ride.
        assertTrue(SystemClock.uptimeMillis() - loaded < 30000);
        assertFalse(screen.binding.tvError.isShown());
    }

    /** Opens the broadcast trips and waits for the one listed. */
    private static BroadcastTripActivity openList() throws Exception {
        // One row is what every single-ride test here expects.
        return openList(1);
    }

    /** Opens the broadcast trips and waits for the given number listed. */
    private static BroadcastTripActivity openList(int rides) throws Exception {
        // setup() runs the activity through create, start and resume, which begins the first load.
        BroadcastTripActivity screen = Robolectric.buildActivity(BroadcastTripActivity.class).setup().get();
        RecyclerView list = screen.binding.recycler;
        // The count must match exactly, so leftover or extra rides fail the wait instead of
        // passing it.
        RideStandIn.await("the broadcast list", () -> list.getAdapter().getItemCount() == rides);
        // Laying out at a fixed size lets the returned screen's rows be found by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return screen;
    }

    /** Accepts the first ride listed and confirms. */
    private static void accept(BroadcastTripActivity screen) {
        // Only the first row is used, so callers must make sure the ride they mean is in row 0.
        // The latest dialog is taken to be the confirmation that this click opened.
        screen.binding.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.btnAcceptRequest).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
