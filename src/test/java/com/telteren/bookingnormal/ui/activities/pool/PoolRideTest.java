/*
 * Takes pool rides through the screens rather than through direct server calls, with helpers that
 * build on one another in order. acceptThroughApp books a trip and accepts it from the request
 * screen, and nearPickup marks the rider as close by in the local table and in the preferences.
 * startedThroughApp continues from there through arrival and start, and dropThroughApp ends the
 * current rider at the drop-off. Results are read from the content provider's two tables through
 * count, and from the server's trip detail. No trip is booked in setUp; each test books as many as
 * it needs.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.service.RequestDelivery;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import app.StringIds;
import app.events.EventBus;
import app.events.SocketErrorEvent;
import dispatch.DispatchServer;

/**
 * A pool on the REST path (no PingService): two riders accepted into one pool (TABLE_5 rows,
 * TABLE_6 stops), a rider picked up (arrived, start) and dropped, and the receipt leading to the
 * next rider's stop or, with every stop done (a rider who cancelled counts as done), completing
 * the pool; a request the rider cancelled, once accepted, ends in the "Ride cancelled" dialog
 * whose OK goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class PoolRideTest {

    /**
     * Kept for the content resolver used by count and nearPickup.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) RideStandIn.startLoggedIn();
        RideStandIn.online();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the driver waits near the pickup
        RideStandIn.at(3.1560, 101.7100);
    }

    @After
    public void tearDown() throws Exception {
        RideStandIn.stop();
    }

    @Test
    public void newRequestsOfTwoRidersFillOnePool() {
        String first = acceptThroughApp();
        String second = acceptThroughApp();
        // Each trip's pool holds two rows, which is true only if the second accept joined the
        // first trip's pool.
        assertEquals(2, count(YelowTaxiDBProvider.table5Uri, "pool_id=?", poolOf(first)));
        assertEquals(2, count(YelowTaxiDBProvider.table5Uri, "pool_id=?", poolOf(second)));
        // each rider's pickup and drop-off, all still to do
        assertEquals(4, count(YelowTaxiDBProvider.table6Uri, "completed=?", "N"));
    }

    @Test
    public void pickupArrivesAndStartsTheRider() {
        String trip = acceptThroughApp();
        // nearPickup sets status 4 locally instead of moving the driver, so the first start tap
        // marks arrival.
        nearPickup(trip);
        PoolTripPickupActivity activity = Robolectric.buildActivity(PoolTripPickupActivity.class).setup().get();
        RideStandIn.await("the ride", () -> activity.ride != null);

        ScreenFlow.tap(activity.binding.btnStartTrip);
        // Arrival is read from the stored trip status, which becomes 9, not from the server.
        RideStandIn.await("the arrival", () -> activity.preferences.getTripStatus() == 9);
        ScreenFlow.tap(activity.binding.btnStartTrip);
        // The second tap starts the rider without an OTP dialog and finishes the pickup screen.
        RideStandIn.await("the drop-off", activity::isFinishing);

        assertEquals(PoolDropOffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Exactly one pickup stop of this trip is now marked completed in the stops table.
        assertEquals(1, count(YelowTaxiDBProvider.table6Uri, "trip_id=? AND type='P' AND completed='Y'", trip));
    }

    @Test
    public void dropOffEndsTheRiderAndOpensTheReceipt() {
        // startedThroughApp leaves the trip started and the driver moved, so the drop-off screen
        // loads the ride from the stored preferences.
        String trip = startedThroughApp();
        PoolDropOffActivity activity = Robolectric.buildActivity(PoolDropOffActivity.class).setup().get();
        RideStandIn.await("the ride", () -> activity.ride != null);

        ScreenFlow.tap(activity.binding.btnCompleteTrip);
        RideStandIn.await("the receipt", activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoolPaymentInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(trip, next.getStringExtra("trip_id"));
        // The pool trip's status comes from trip/detail; it reads 8 after the drop-off.
        assertEquals(8, RideStandIn.perform("trip/detail", RideStandIn.map("trip_id", trip)).getAsJsonObject("Ride").get("status").getAsInt());
    }

    @Test
    public void receiptLeadsToTheNextRidersPickup() {
        String first = startedThroughApp();
        // The first rider is dropped before the second is accepted, so the second rider's stops
        // are the only ones left.
        dropThroughApp();
        String second = acceptThroughApp();

        PoolPaymentInfoActivity receipt = Robolectric.buildActivity(PoolPaymentInfoActivity.class,
                new Intent().putExtra("trip_id", first)).setup().get();
        // Back on the receipt moves the ride on: with a stop left, it opens the pickup and stores
        // the second trip as the current ride.
        receipt.onBackPressed();
        assertEquals(PoolTripPickupActivity.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
        assertEquals(second, receipt.preferences.getRideId());
    }

    @Test
    public void receiptCompletesThePoolWhenEveryStopIsDone() {
        String trip = startedThroughApp();
        // a second rider joins the pool and cancels before the driver takes the ride
        DispatchServer.cancelByRider(DispatchServer.book("pool").get("trip_id").getAsString());
        // The only rider the driver accepted is dropped, and the cancelled rider counts as done,
        // so no stop remains.
        dropThroughApp();

        PoolPaymentInfoActivity receipt = Robolectric.buildActivity(PoolPaymentInfoActivity.class,
                new Intent().putExtra("trip_id", trip)).setup().get();
        receipt.onBackPressed();
        RideStandIn.await("the pool to complete", receipt::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
        // With a null where clause the args are skipped, so this counts every row; all the pool's
        // rows are gone.
        assertEquals(0, count(YelowTaxiDBProvider.table5Uri, null));
        // the ride is forgotten, the session is kept: the main screen's next request is answered
        assertEquals("", receipt.preferences.getRideId());
        assertEquals("", receipt.preferences.getPoolId());
        // Calling the home page with the kept session must complete without throwing; there is no
        // further assertion.
        com.telteren.bookingnormal.ui.activities.HomeSession.call(receipt, "trip/driverhomepage", new java.util.HashMap<>());
    }

    @Test
    public void acceptingARequestTheRiderCancelledShowsRideCancelledAndGoesHome() {
        // The trip is booked and its request shown before the rider cancels, so only the accept
        // meets the cancellation.
        String trip = DispatchServer.book("pool").get("trip_id").getAsString();
        PoolNewRequestActivity activity = Robolectric.buildActivity(PoolNewRequestActivity.class,
                RequestDelivery.launch("pool", DispatchServer.bookedRides().get(0))).setup().get();
        DispatchServer.cancelByRider(trip);

        ScreenFlow.tap(activity.binding.llNewRequest);
        // PingService, not running, answers that it could not send the accept: it goes over REST
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":7}"));
        // Waits specifically for a showing AlertDialog, then reads its title from the AppCompat
        // alertTitle view.
        RideStandIn.await("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(StringIds.ride_cancelled), title.getText().toString());
        // The positive button both starts MainActivity and finishes the request screen.
        ScreenFlow.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void poolRequestShowsNoLabelWordAsData() {
        DispatchServer.book("pool");
        PoolNewRequestActivity activity = Robolectric.buildActivity(PoolNewRequestActivity.class,
                RequestDelivery.launch("pool", DispatchServer.bookedRides().get(0))).setup().get();
        // The labels are looked up by string resource, so the checks hold in whatever language the
        // resources supply.
        assertFalse(SideMenuRun.shows(activity, activity.getString(R.string.trip_type)));
        assertFalse(SideMenuRun.shows(activity, activity.getString(R.string.pickup_address)));
        // nor the fare's and rider's labels, which a pool request leaves without a figure
        assertFalse(SideMenuRun.shows(activity, activity.getString(R.string.fare)));
        assertFalse(SideMenuRun.shows(activity, activity.getString(R.string.passenger)));
    }

    /** Books a pool ride, shows its request and accepts it over REST; returns the trip id. */
    private String acceptThroughApp() {
        String trip = DispatchServer.book("pool").get("trip_id").getAsString();
        // The request is launched from bookedRides().get(0), so this relies on the booking just
        // made being the first one listed.
        Intent intent = RequestDelivery.launch("pool", DispatchServer.bookedRides().get(0));
        org.robolectric.android.controller.ActivityController<PoolNewRequestActivity> screen =
                Robolectric.buildActivity(PoolNewRequestActivity.class, intent).setup();
        PoolNewRequestActivity activity = screen.get();
        // "Tap to accept" accepts as the accept button below it does
        int dialogs = ShadowDialog.getShownDialogs().size();
        ScreenFlow.tap(activity.binding.flMain);
        assertEquals("the tap sends the accept and waits", dialogs + 1, ShadowDialog.getShownDialogs().size());
        // PingService, not running, answers that it could not send the accept
        EventBus.getInstance().post(new SocketErrorEvent("{\"type\":7}"));
        RideStandIn.await("the acceptance", activity::isFinishing);
        assertEquals(PoolTripPickupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The request screen is driven through pause, stop and destroy, so it is gone before the
        // next request screen or the pickup is built.
        screen.pause().stop().destroy();
        return trip;
    }

    /** The driver has come within the arriving radius of the rider's pickup. */
    private void nearPickup(String trip) {
        ContentValues values = new ContentValues();
        // Both the pool row's status and the stored trip status are set to 4, so the pickup screen
        // finds the driver near by either one.
        values.put("status", 4);
        app.getContentResolver().update(YelowTaxiDBProvider.table5Uri, values, "trip_id=?", new String[]{trip});
        new com.telteren.core.utils.AppPrefs(app).setTripStatus(4);
    }

    private String startedThroughApp() {
        String trip = acceptThroughApp();
        nearPickup(trip);
        PoolTripPickupActivity pickup = Robolectric.buildActivity(PoolTripPickupActivity.class).setup().get();
        RideStandIn.await("the ride", () -> pickup.ride != null);
        ScreenFlow.tap(pickup.binding.btnStartTrip);
        // As in the pickup test, the first tap marks arrival (stored status 9) and the second
        // starts the rider.
        RideStandIn.await("the arrival", () -> pickup.preferences.getTripStatus() == 9);
        ScreenFlow.tap(pickup.binding.btnStartTrip);
        RideStandIn.await("the start", pickup::isFinishing);
        // After the start the driver is moved away, so the drop-off is made at a different place
        // from the pickup.
        RideStandIn.at(3.1340, 101.6860);
        return trip;
    }

    private void dropThroughApp() {
        PoolDropOffActivity dropOff = Robolectric.buildActivity(PoolDropOffActivity.class).setup().get();
        RideStandIn.await("the ride", () -> dropOff.ride != null);
        ScreenFlow.tap(dropOff.binding.btnCompleteTrip);
        // Returns only once the drop-off screen finishes, which follows the receipt being started.
        RideStandIn.await("the receipt", dropOff::isFinishing);
    }

    private String poolOf(String trip) {
        // pool_id is read from the top level of the detail, not from its Ride object.
        return RideStandIn.perform("trip/detail", RideStandIn.map("trip_id", trip)).get("pool_id").getAsString();
    }

    private int count(android.net.Uri table, String where, String... args) {
        // Selection args are passed only with a where clause; a null cursor counts as zero rows,
        // and try-with-resources closes the cursor.
        try (Cursor cursor = app.getContentResolver().query(table, null, where, where == null ? null : args, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
