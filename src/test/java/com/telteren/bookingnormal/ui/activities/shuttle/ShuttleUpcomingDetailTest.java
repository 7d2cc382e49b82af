/*
 * Checks the upcoming detail screen of trip S1. The first test checks the title, route, plate, the
 * label beside each value and the first stop's status word, then checks that start opens the route
 * stops screen. The second test starts the trip and marks stop RL1 arrived through RideStandIn
 * before building the screen, then reads the distance and time on the second stop's row. Both
 * tests wait for three stops in stopsAdapter, because the data arrives after setup.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.RideStandIn;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** An upcoming shuttle trip's detail shows its route, stops and vehicle; start opens the route. */
@RunWith(RobolectricTestRunner.class)
public class ShuttleUpcomingDetailTest {

    @Before
    public void setUp() throws Exception {
        RideStandIn.startLoggedIn();
    }

    @After
    public void tearDown() throws Exception {
        RideStandIn.stop();
    }

    // real text widths: a long route must leave its label room
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void upcomingTripShowsItsRouteAndStartOpensTheStops() {
        Intent intent = new Intent().putExtra("trip_id", "S1").putExtra("latitude", 3.15).putExtra("longitude", 101.71);
        ShuttleUpcomingDetailActivity activity = Robolectric.buildActivity(ShuttleUpcomingDetailActivity.class, intent).setup().get();
        // The test waits for both the stop count text and the adapter, since they may fill at
        // different times.
        RideStandIn.await("the trip", () -> "3".contentEquals(activity.binding.tvStopsCount.getText())
                && activity.stopsAdapter.getItemCount() == 3);

        assertEquals("KLCC", activity.binding.tvTitle.getText().toString());
        // The route shows its first and last stop addresses joined by " - ".
        assertEquals("Jalan Ampang, Kuala Lumpur - Jalan Stesen Sentral, Kuala Lumpur", activity.binding.tvRoute.getText().toString());
        assertEquals("WXY 1234", activity.binding.tvNumberPlate.getText().toString());
        // the trip's time, route, stops, seats, vehicle and the time and distance to the stop each sit
        // beside their label
        assertEquals(activity.getString(R.string.stops), SideMenuRun.label(activity.binding.tvStopsCount));
        assertEquals(activity.getString(R.string.seats), SideMenuRun.label(activity.binding.tvSeats));
        assertEquals(activity.getString(R.string.duration), SideMenuRun.label(activity.binding.tvDuration));
        assertEquals(activity.getString(R.string.distance), SideMenuRun.label(activity.binding.tvDistance));
        assertEquals(activity.getString(R.string.time), SideMenuRun.label(activity.binding.tvTime));
        assertEquals(activity.getString(R.string.route), SideMenuRun.label(activity.binding.tvRoute));
        // the route wraps beside its label, which keeps its width
        assertTrue(((ViewGroup) activity.binding.tvRoute.getParent()).getChildAt(0).getWidth() > 0);
        assertEquals(activity.getString(R.string.manufacturer), SideMenuRun.label(activity.binding.tvManufacturer));
        assertEquals(activity.getString(R.string.number_plate), SideMenuRun.label(activity.binding.tvNumberPlate));
        // before the trip starts, the first stop's row in the carousel reads as the next stop
        ScreenFlow.until(() -> activity.binding.cabTypesView.findViewHolderForAdapterPosition(0) != null);
        ViewGroup row = (ViewGroup) activity.binding.cabTypesView.findViewHolderForAdapterPosition(0).itemView;
        // The row's fourth child holds the status text, which for the first stop must start with
        // the next stop wording.
        assertTrue(((TextView) row.getChildAt(3)).getText().toString().startsWith(activity.getString(R.string.next_stop)));

        ScreenFlow.tap(activity.binding.startTripButton);
        // The start button only records an intent, and its trip_id must still be S1.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShuttleRouteStopsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1", next.getStringExtra("trip_id"));
    }

    @Test
    public void distanceAndTimeToTheNextStopShowOnItsRowInMinutes() {
        // the trip runs and its first stop is served: the second is the one the shuttle goes to
        RideStandIn.perform("shuttle/starttrip", RideStandIn.map("trip_id", "S1"));
        Map<String, String> arrived = RideStandIn.map("trip_id", "S1");
        arrived.put("route_location_id", "RL1");
        // Arriving at RL1 before the screen is built makes the second stop the next one to serve.
        RideStandIn.perform("shuttle/arrived", arrived);
        // the driver at KL Sentral, 3.1 km from Bukit Bintang: 377 s at the stand-in's 30 km/h
        Intent intent = new Intent().putExtra("trip_id", "S1").putExtra("latitude", 3.1340).putExtra("longitude", 101.6860);
        ShuttleUpcomingDetailActivity activity = Robolectric.buildActivity(ShuttleUpcomingDetailActivity.class, intent).setup().get();
        // The test accepts an ETA on either of the first two stops, because it only waits for the
        // ETA to arrive, whichever row holds it.
        RideStandIn.await("the ETA", () -> activity.stopsAdapter.getItemCount() == 3
                && (activity.stopsAdapter.getStop(0).getEtaDistance() != null || activity.stopsAdapter.getStop(1).getEtaDistance() != null));

        ViewGroup row = (ViewGroup) ShuttleRouteStopsTest.row(activity.binding.cabTypesView, 1);
        // The 3.1 km distance prints as "3", in whole kilometres.
        assertEquals("3 " + activity.getString(R.string.km_only), ((TextView) row.getChildAt(0)).getText().toString());
        // 377 s is 0 h, 6 min and 17 s (377 / 60 = 6, remainder 17). The seconds are dropped,
        // giving "0h 6m".
        assertEquals("0h 6m", ((TextView) row.getChildAt(2)).getText().toString());
    }
}
