/*
 * Drives the route stops screen of trip S1 through its single step button. The button reads start
 * trip, then arrived once per stop, then complete trip, and each press is confirmed in an alert
 * dialog. confirmStep taps the button, confirms, waits until another stop counts as visited or the
 * trip status changes, and then checks the button's new text. labels reads the stop status words
 * from a separately built upcoming detail screen, not from the screen under test. row and tapRow
 * scroll a list and wait for layout before using a row, and other tests in this package share
 * them.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.RideStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Running a shuttle route: start it, arrive at each of its three stops in turn (the next stop's
 * row opens its passengers), complete it; the driver is then back on the main screen and the trip
 * is a past one. Through the run the stops read as the current, next and previous ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ShuttleRouteStopsTest {

    @Before
    public void setUp() throws Exception {
        RideStandIn.startLoggedIn();
    }

    @After
    public void tearDown() throws Exception {
        RideStandIn.stop();
    }

    @Test
    public void routeIsStartedEachStopReachedAndTheTripCompleted() {
        Intent intent = new Intent().putExtra("trip_id", "S1").putExtra("latitude", 3.15).putExtra("longitude", 101.71);
        ShuttleRouteStopsActivity activity = Robolectric.buildActivity(ShuttleRouteStopsActivity.class, intent).setup().get();
        // S1 has three stops, so the button steps through start, three arrivals and complete.
        RideStandIn.await("the route", () -> activity.stopAdapter.getItemCount() == 3);

        // No stop is visited yet, so this step's wait ends on the trip status change.
        confirmStep(activity, R.string.str_start_trip, R.string.arrived);
        // The first arrival raises the visited count from 0 to 1, which ends the wait.
        confirmStep(activity, R.string.arrived, R.string.arrived);
        // at the first stop: the next one is selected, kept for the pings, and its row opens its passengers
        assertEquals("RL2", activity.preferences.getString("route_location_id", ""));
        tapRow(activity.binding.bottomSheetLayout.stopsRecycler, 1);
        Intent passengers = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShuttlePassengerListActivity.class.getName(), passengers.getComponent().getClassName());
        // The row tapped at index 1 must reach the passenger list as position 1.
        assertEquals(1, passengers.getIntExtra("pendingLocationPosition", -1));
        confirmStep(activity, R.string.arrived, R.string.arrived);
        // After the third arrival no stop is left, so the button offers complete trip.
        confirmStep(activity, R.string.arrived, R.string.complete_trip);
        // Every stop's location status must now equal STOP_VISITED.
        for (int i = 0; i < 3; i++) {
            assertEquals(Integer.valueOf(ShuttleRouteStopsActivity.STOP_VISITED),
                    activity.routeDetail.getTrip().getStops().get(i).getLocation().getStatus());
        }

        assertEquals(activity.getString(R.string.complete_trip), activity.binding.btnStartTrip.getText().toString());
        ScreenFlow.tap(activity.binding.btnStartTrip);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RideStandIn.await("the route to close", activity::isFinishing);
        // The screen hands the driver back to MainActivity when it closes.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After completion the route detail reply reports the trip's status as "2".
        assertEquals("2", RideStandIn.perform("shuttle/routedetail", RideStandIn.map("trip_id", "S1"))
                .getAsJsonObject("Trip").get("status").getAsString());
    }

    @Test
    public void stopsReadCurrentNextAndPreviousThroughTheRunAndAServedStopIsMarkedAtOnce() {
        // from here KLCC is 20 km away and Bukit Bintang 18 km
        Intent intent = new Intent().putExtra("trip_id", "S1").putExtra("latitude", 2.98).putExtra("longitude", 101.68);
        ShuttleRouteStopsActivity activity = Robolectric.buildActivity(ShuttleRouteStopsActivity.class, intent).setup().get();
        RideStandIn.await("the route", () -> activity.stopAdapter.getItemCount() == 3);
        String current = activity.getString(R.string.current_stop);
        String next = activity.getString(R.string.next_stop);
        String prev = activity.getString(R.string.prev_stop);

        confirmStep(activity, R.string.str_start_trip, R.string.arrived);
        // Right after the start nothing has been served: the first stop is current and the other
        // two are next.
        assertEquals(Arrays.asList(current, next, next), labels());
        // the phone moves to KLCC: PingService, running while online, hands the screen its position
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<PingService> pings = Robolectric.buildService(PingService.class).create();
        RideStandIn.at(3.1579, 101.7123);
        confirmStep(activity, R.string.arrived, R.string.arrived);
        // right after Arrived at KLCC, Bukit Bintang reads its own distance (1.3 km) from there
        String own = "1 " + activity.getString(R.string.km_only);
        RideStandIn.await("Bukit Bintang's own distance", () -> own.equals(
                ((TextView) row(activity.binding.bottomSheetLayout.stopsRecycler, 1).findViewById(R.id.tvDistance)).getText().toString()));
        // After the first arrival the stops read previous, current and next.
        assertEquals(Arrays.asList(prev, current, next), labels());
        // the route's own list marks the stop just served as visited, without reopening
        View served = row(activity.binding.bottomSheetLayout.stopsRecycler, 0);
        // The overlay is checked on the route screen itself, without rebuilding it.
        assertEquals(View.VISIBLE, served.findViewById(R.id.viewDisableLayout).getVisibility());
        // The service is destroyed before tearDown stops RideStandIn.
        pings.destroy();
    }

    /** The status words that the trip's detail screen shows on its stop rows, in order. */
    private static List<String> labels() {
        // A fresh detail screen is built on every call, so its rows show the statuses as they are
        // reloaded at that moment.
        Intent intent = new Intent().putExtra("trip_id", "S1").putExtra("latitude", 3.15).putExtra("longitude", 101.71);
        ShuttleUpcomingDetailActivity detail = Robolectric.buildActivity(ShuttleUpcomingDetailActivity.class, intent).setup().get();
        RideStandIn.await("the stops", () -> detail.stopsAdapter.getItemCount() == 3);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // the row's fourth text reads "<status>, <arrival time>"
            TextView status = (TextView) ((ViewGroup) row(detail.binding.cabTypesView, i)).getChildAt(3);
            // Only the text before the first comma is kept. For "Next stop, 10:30" the result is
            // "Next stop".
            labels.add(status.getText().toString().split(",")[0]);
        }
        return labels;
    }

    /** Scrolls a list to a row and taps the row where the screen draws it. */
    static void tapRow(RecyclerView list, int position) {
        // a list with no room lays out no row: the tap on the list itself then fails
        ScreenFlow.tap(row(list, position));
    }

    /** Scrolls a list to a row and gives the row's view as the screen draws it (the list when none). */
    static View row(RecyclerView list, int position) {
        // Scrolls first, because a row that is off screen has no view holder.
        list.scrollToPosition(position);
        // Waits until the scroll's layout pass has run. Until then
        // findViewHolderForAdapterPosition can still return null.
        ScreenFlow.until(() -> !list.isLayoutRequested());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // When no row is laid out, the list itself is returned, so a tap lands on the list and the
        // test's later checks fail.
        return row == null ? list : row.itemView;
    }

    /** Taps the step button showing one step, confirms, and waits until it shows the next. */
    private static void confirmStep(ShuttleRouteStopsActivity activity, int shown, int next) {
        assertEquals(activity.getString(shown), activity.binding.btnStartTrip.getText().toString());
        // Snapshots the visited count and trip status before the tap. The wait below compares
        // against them, because arrival steps change the first and the start and complete steps
        // change the second.
        int visitedBefore = visited(activity);
        Integer statusBefore = activity.routeDetail.getTrip().getStatus();
        ScreenFlow.tap(activity.binding.btnStartTrip);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RideStandIn.await("the step after " + activity.getString(shown), () -> visited(activity) > visitedBefore
                || !statusBefore.equals(activity.routeDetail.getTrip().getStatus()));
        // getText returns a CharSequence, so the comparison uses contentEquals rather than equals.
        assertTrue(activity.getString(next).contentEquals(activity.binding.btnStartTrip.getText()));
    }

    /**
     * Counts the stops whose location status equals STOP_VISITED. Calling equals on the constant
     * means a null status simply is not counted.
     */
    private static int visited(ShuttleRouteStopsActivity activity) {
        int count = 0;
        for (com.telteren.bookingnormal.ui.models.RouteDetailModel.Stop stop : activity.routeDetail.getTrip().getStops()) {
            if (Integer.valueOf(ShuttleRouteStopsActivity.STOP_VISITED).equals(stop.getLocation().getStatus())) {
                count++;
            }
        }
        return count;
    }
}
